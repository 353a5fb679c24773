/*
 * Backs a two-tab screen of articles and videos. setType must run before anything else, since it
 * builds the three adapters, wires item clicks to navigation paths and hooks each list's load-more
 * module to a page counter. Each tab keeps its own page number: refresh methods reset it to 1 and
 * load, load-more increments it, and the response handlers replace the list on page 1 and append
 * otherwise. Articles come either from a label query or, for other types, from a document query
 * mapped into ArticleBean. Both paths end in showArticles, which snapshots the adapter contents so
 * filterArticles can search titles locally without another request.
 */
package com.ralbevex.eConnect.pages.specialty.vm;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import app.data.repository.DataRepository;

import rx.RxSchedulers;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.module.repository.local.bean.ArticleBean;
import com.ralbevex.eConnect.module.repository.local.bean.DocumentBean;
import com.ralbevex.eConnect.module.repository.local.bean.VideoBean;
import com.ralbevex.eConnect.module.repository.local.bean.api.PageResponse;
import com.ralbevex.eConnect.pages.base.BaseVM;
import com.ralbevex.eConnect.pages.index.adapter.RepArticleListAdapter;
import com.ralbevex.eConnect.pages.index.adapter.RepVideoListAdapter;
import com.ralbevex.eConnect.pages.specialty.adapter.ArticleListAdapter;
import com.ralbevex.eConnect.pages.specialty.adapter.MediaLabelAdapter;
import com.ralbevex.module.base.model.bean.HttpResponse;
import com.ralbevex.module.base.model.event.SingleLiveEvent;
import com.ralbevex.module.base.utils.StringUtils;

import http.HttpObserver;

import command.BindingCommand;
import label.LabelItem;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;

import java.util.ArrayList;
import java.util.List;

public class MediaListVM extends BaseVM<DataRepository> {

    /**
     * Its concrete class is chosen in setType by type, so the field is typed as the base adapter
     * and clicked items are cast to ArticleBean.
     */
    public BaseQuickAdapter articleListAdapter;
    public RepVideoListAdapter videoListAdapter;
    /**
     * Its data is the label list sent with every article or document query in loadArticles.
     */
    public MediaLabelAdapter labelAdapter;

    // "1" selects the collage lists, any other value the specialty lists
    private String type = "0";
    /**
     * One-based page counters; while a counter is 1 the next response replaces the list instead of
     * appending to it.
     */
    private int articlePage = 1;
    private int videoPage = 1;
    /**
     * Copy of everything currently loaded into the article adapter, rebuilt in showArticles;
     * filterArticles searches this copy, so an empty keyword can restore the full list.
     */
    private final List<ArticleBean> articles = new ArrayList<>();
    /**
     * Set only by setType, which therefore has to run before any load, refresh or filter.
     */
    private BaseLoadMoreModule articleLoadMore;
    private BaseLoadMoreModule videoLoadMore;

    /**
     * Fired by toggleSearch each time the search bar opens or closes.
     */
    public SingleLiveEvent<Void> closeEvent = new SingleLiveEvent<>();

    public MediaListVM(@NonNull Application application) {
        super(application, DataRepository.getInstance());
    }

    /**
     * 0 is the article tab and 1 the video tab, as set by the two tab commands.
     */
    public ObservableInt selectedTab = new ObservableInt(0);
    public ObservableBoolean searchVisible = new ObservableBoolean(false);
    /**
     * Read by loadArticles only while searchVisible is true; cleared when the search bar closes.
     */
    public ObservableField<String> searchKeyword = new ObservableField<>();

    public BindingCommand<Void> articleTabCommand = new BindingCommand<>(this::selectArticleTab);
    public BindingCommand<Void> videoTabCommand = new BindingCommand<>(this::selectVideoTab);
    public BindingCommand<String> searchCommand = new BindingCommand<>(this::filterArticles);
    public BindingCommand<Void> toggleSearchCommand = new BindingCommand<>(this::toggleSearch);

    private void selectArticleTab() {
        selectedTab.set(0);
    }

    private void selectVideoTab() {
        selectedTab.set(1);
    }

    /**
     * Stores type, picks the article adapter for "1" or the specialty one otherwise, creates the
     * video and label adapters and attaches the click and load-more listeners.
     */
    public void setType(String type) {
        this.type = type;
        if ("1".equals(type)) {
            articleListAdapter = new RepArticleListAdapter(R.layout.item_rep_article);
        } else {
            articleListAdapter = new ArticleListAdapter();
        }
        videoListAdapter = new RepVideoListAdapter(R.layout.item_rep_video);
        labelAdapter = new MediaLabelAdapter(R.layout.item_label_media);

        // The lambdas capture this call's type argument, so click routing follows the value passed
        // here.
        articleListAdapter.setOnItemClickListener((adapter, view, position) -> onArticleItemClick(type, adapter, view, position));
        videoListAdapter.setOnItemClickListener((adapter, view, position) -> onVideoItemClick(type, adapter, view, position));

        articleLoadMore = articleListAdapter.getLoadMoreModule();
        videoLoadMore = videoListAdapter.getLoadMoreModule();

        articleLoadMore.setOnLoadMoreListener(this::onArticleLoadMore);
        videoLoadMore.setOnLoadMoreListener(this::onVideoLoadMore);
    }

    /**
     * Builds a route from the clicked item's id, the collage detail for type "1" and the specialty
     * detail for any other type, and passes it to emitPath.
     */
    private void onArticleItemClick(String type, BaseQuickAdapter adapter, View view, int position) {
        ArticleBean article = (ArticleBean) articleListAdapter.getItem(position);
        if ("1".equals(type)) {
            emitPath("pages/collage/articleDetail?articleId=" + article.getArticleId());
        } else {
            emitPath("pages/specialty/articleDetail?articleId=" + article.getArticleId());
        }
    }

    /**
     * Same routing as for articles, except that non-"1" types open the lesson detail.
     */
    private void onVideoItemClick(String type, BaseQuickAdapter adapter, View view, int position) {
        VideoBean video = (VideoBean) videoListAdapter.getItem(position);
        if ("1".equals(type)) {
            emitPath("pages/collage/videoDetail?videoId=" + video.getVideoId());
        } else {
            emitPath("pages/specialty/lessonDetail?videoId=" + video.getVideoId());
        }
    }

    /**
     * Clears a non-empty search keyword before requesting the next page with the incremented
     * counter.
     */
    private void onArticleLoadMore() {
        if (StringUtils.isNotEmpty(searchKeyword.get())) {
            searchKeyword.set("");
        }
        articlePage++;
        loadArticles();
    }

    private void onVideoLoadMore() {
        videoPage++;
        loadVideos();
    }

    /**
     * Resetting to page 1 makes showArticles replace the list rather than append.
     */
    public void refreshArticles() {
        articlePage = 1;
        loadArticles();
    }

    /**
     * Reloads page 1 of videos and then page 1 of articles, so both tabs are refreshed together.
     */
    public void refreshVideos() {
        videoPage = 1;
        loadVideos();
        refreshArticles();
    }

    public void loadVideos() {
        clearMessage();
        // Type "0" queries plain videos and any other value queries by topics, both with an empty
        // list argument.
        addDisposable(("0".equals(type) ? model.queryVideos(videoPage, new ArrayList<>())
                : model.queryVideosByTopics(videoPage, new ArrayList<>()))
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .subscribeWith(new HttpObserver<HttpResponse<PageResponse<VideoBean>>>(this) {
                    @Override
                    public void onNext(HttpResponse<PageResponse<VideoBean>> response) {
                        PageResponse<VideoBean> data = response.getResult();
                        // A response without a result leaves the list and the load-more state
                        // untouched.
                        if (data == null) return;
                        List<VideoBean> videos = data.getRecords();
                        // For type "1" each cover file name is prefixed with a fixed media base,
                        // so the adapter receives a full cover address.
                        if ("1".equals(type)) {
                            for (int i = 0; i < videos.size(); i++) {
                                VideoBean video = videos.get(i);
                                video.setCoverPictureMin("https://media.example/community/video/video/helpCenter/" + video.getVideoCover());
                            }
                        }
                        if (1 == videoPage) {
                            videoListAdapter.setList(videos);
                        } else {
                            videoListAdapter.addData(videos);
                        }
                        // When current is at least pages, for example current 3 of 3, the module
                        // is told no more data exists; otherwise it is marked ready for the next
                        // page.
                        if (data.getCurrent() >= data.getPages()) {
                            videoLoadMore.loadMoreEnd(true);
                        } else {
                            videoLoadMore.loadMoreComplete();
                        }
                    }
                }));
    }

    private void loadArticles() {
        clearMessage();
        // The labels currently held by labelAdapter go with either query; type "0" asks for
        // articles directly, while every other type asks for documents.
        List<LabelItem> labels = labelAdapter.getData();
        if ("0".equals(type)) {
            addDisposable(model.queryArticlesByLabels(articlePage, labels)
                    .compose(RxSchedulers.schedulersTransformer())
                    .compose(RxSchedulers.exceptionTransformer())
                    .subscribeWith(new HttpObserver<HttpResponse<PageResponse<ArticleBean>>>(this) {
                        @Override
                        public void onNext(HttpResponse<PageResponse<ArticleBean>> response) {
                            PageResponse<ArticleBean> data = response.getResult();
                            if (data == null) return;
                            showArticles(data);
                        }
                    }));
        } else {
            // The keyword is sent only while the search bar is visible, otherwise an empty string
            // is used.
            String keyword = "";
            if (searchVisible.get()) {
                keyword = searchKeyword.get();
            }
            addDisposable(model.queryDocuments(articlePage, labels, keyword)
                    .compose(RxSchedulers.schedulersTransformer())
                    .compose(RxSchedulers.exceptionTransformer())
                    .subscribeWith(new HttpObserver<HttpResponse<PageResponse<DocumentBean>>>(this) {
                        @Override
                        public void onNext(HttpResponse<PageResponse<DocumentBean>> response) {
                            PageResponse<DocumentBean> data = response.getResult();
                            if (data == null) return;
                            // Documents are shown through the article list, so map them to articles
                            List<ArticleBean> articles = new ArrayList<>();
                            List<DocumentBean> documents = data.getRecords();
                            for (int i = 0; i < documents.size(); i++) {
                                DocumentBean document = documents.get(i);
                                ArticleBean article = new ArticleBean();
                                article.setArticleId(document.getDocumentId());
                                article.setArticleTitle(document.getName());
                                article.setArticleBrief(document.getDirectoryName());
                                article.setPublishUserName(document.getAuthor());
                                article.setReadNum(document.getViewCount());
                                articles.add(article);
                            }
                            // Copies the paging fields so showArticles decides between end and
                            // complete exactly as it does for a native article page.
                            PageResponse<ArticleBean> nData = new PageResponse<>();
                            nData.setPages(data.getPages());
                            nData.setCurrent(data.getCurrent());
                            nData.setSize(data.getSize());
                            nData.setTotal(data.getTotal());
                            nData.setRecords(articles);
                            showArticles(nData);
                        }
                    }));
        }
    }

    /**
     * Static entry that feeds an already fetched article page through the same display path, using
     * the current articlePage to choose between replace and append.
     */
    public static void applyArticlePage(MediaListVM viewModel, PageResponse<ArticleBean> response) {
        viewModel.showArticles(response);
    }

    /**
     * With articlePage 2 and a response of current 2 and pages 2, the records are appended and
     * load-more is ended; with pages 5 it completes and stays ready. The snapshot copy at the end
     * holds the whole adapter list, not just this page.
     */
    private void showArticles(PageResponse<ArticleBean> data) {
        List<ArticleBean> articles = data.getRecords();
        if (1 == articlePage) {
            articleListAdapter.setList(articles);
        } else {
            articleListAdapter.addData(articles);
        }
        if (data.getCurrent() >= data.getPages()) {
            articleLoadMore.loadMoreEnd(true);
        } else {
            articleLoadMore.loadMoreComplete();
        }
        this.articles.clear();
        this.articles.addAll(articleListAdapter.getData());
    }

    /**
     * Shows the matches from the snapshot, or the whole snapshot for an empty keyword. While a
     * keyword is active, load-more is switched off so paging cannot append to a filtered list, and
     * it is switched back on when the keyword is cleared. The status captured before setList
     * decides this: a list that had already reached its end is marked ended again instead.
     */
    private void filterArticles(String keyword) {
        boolean empty = StringUtils.isEmpty(keyword);
        LoadMoreStatus state = articleLoadMore.getLoadMoreStatus();
        if (empty) {
            articleListAdapter.setList(articles);
        } else {
            List<ArticleBean> articles = new ArrayList<>();
            for (int i = 0; i < this.articles.size(); i++) {
                ArticleBean article = this.articles.get(i);
                // Matching is a case-sensitive substring test on the title only.
                if (article.getArticleTitle().contains(keyword)) {
                    articles.add(article);
                }
            }
            articleListAdapter.setList(articles);
        }
        if (LoadMoreStatus.End != state) {
            articleLoadMore.setEnableLoadMore(empty);
            articleLoadMore.setAutoLoadMore(empty);
        } else {
            articleLoadMore.loadMoreEnd(true);
        }
    }

    /**
     * Closing the bar clears the keyword; closeEvent fires on both opening and closing.
     */
    private void toggleSearch() {
        searchVisible.set(!searchVisible.get());
        if (!searchVisible.get()) {
            searchKeyword.set("");
        }
        closeEvent.call();
    }

    /**
     * These static accessors expose private state to code that holds the view model.
     */
    public static String getType(MediaListVM viewModel) {
        return viewModel.type;
    }

    public static int getVideoPage(MediaListVM viewModel) {
        return viewModel.videoPage;
    }

    public static BaseLoadMoreModule getVideoLoadMore(MediaListVM viewModel) {
        return viewModel.videoLoadMore;
    }

}
