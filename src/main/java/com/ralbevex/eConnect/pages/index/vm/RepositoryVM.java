/*
 * Drives the knowledge-repository page. The constructor builds the navigation commands and the two
 * list adapters, and refresh starts two independent loads. loadBanners keeps only banners with
 * status "1", caches them as JSON under "sp_cache_banner" and posts them through banners.
 * loadArticles fills articleAdapter from the article list and fills repArticleAdapter from
 * documents converted into ArticleBean. The refreshing flag is cleared only by the banner request,
 * so it does not wait for the article or document requests.
 */
package com.ralbevex.eConnect.pages.index.vm;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import app.data.repository.DataRepository;

import rx.RxSchedulers;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.module.repository.local.bean.ArticleBean;
import com.ralbevex.eConnect.module.repository.local.bean.BannerBean;
import com.ralbevex.eConnect.module.repository.local.bean.DocumentBean;
import com.ralbevex.eConnect.pages.base.BaseVM;
import com.ralbevex.eConnect.pages.index.adapter.RepArticleListAdapter;
import com.ralbevex.eConnect.pages.moment.MomentActivity;
import com.ralbevex.eConnect.pages.specialty.MediaListActivity;
import com.ralbevex.eConnect.pages.specialty.adapter.ArticleListAdapter;
import com.ralbevex.eConnect.utils.AppUtils;
import com.ralbevex.module.base.model.bean.HttpResponse;
import com.ralbevex.module.base.model.event.SingleLiveEvent;
import com.ralbevex.module.base.utils.SpUtils;
import com.google.gson.Gson;

import http.HttpObserver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import command.BindingCommand;

/**
 * 知识库
 */
public class RepositoryVM extends BaseVM<DataRepository>
{
    /**
     * 知识库广告条
     */
    public SingleLiveEvent<List<BannerBean>> banners = new SingleLiveEvent<>();

    /**
     * tab索引
     */
    public ObservableInt tabIndex = new ObservableInt(0);

    public RepositoryVM(@NonNull Application application)
    {
        super(application, DataRepository.getInstance());
        videosCommand = new BindingCommand<>(this::openVideos);
        audiosCommand = new BindingCommand<>(this::openAudios);
        momentsCommand = new BindingCommand<>(this::openMoments);
        acceptCommand = new BindingCommand<>(this::openAccept);
        // openApplet uses no instance state, so it is referenced statically.
        appletCommand = new BindingCommand<>(RepositoryVM::openApplet);
        // refreshing is created before refreshCommand so the flag exists before any refresh can
        // run; refresh itself never sets it to true.
        refreshing = new ObservableBoolean(false);
        refreshCommand = new BindingCommand<>(this::refresh);
        // 初始化适配器
        initAdapters();
    }

    public ArticleListAdapter articleAdapter;

    public RepArticleListAdapter repArticleAdapter;

    /**
     * Creates both adapters and wires their item clicks. Each listener reads the tapped item from
     * its own adapter by position, so articleAdapter rows open the specialty article route and
     * repArticleAdapter rows open the collage article route.
     */
    private void initAdapters()
    {
        articleAdapter = new ArticleListAdapter();
        repArticleAdapter = new RepArticleListAdapter(R.layout.item_rep_article);

        articleAdapter.setOnItemClickListener((adapter, view, position) -> openArticle(adapter, view, position));
        repArticleAdapter.setOnItemClickListener((adapter, view, position) -> openCollageArticle(adapter, view, position));
    }

    public BindingCommand<Void> videosCommand;
    public BindingCommand<Void> audiosCommand;
    public BindingCommand<Void> momentsCommand;
    public BindingCommand<Void> acceptCommand;
    public BindingCommand<Void> appletCommand;

    private void openArticle(BaseQuickAdapter adapter, View view, int position)
    {
        // The id is appended to the route as-is, so position must be valid in articleAdapter's
        // current list.
        emitPath("pages/specialty/articleDetail?articleId=" + articleAdapter.getItem(position).getArticleId());
    }

    private void openCollageArticle(BaseQuickAdapter adapter, View view, int position)
    {
        emitPath("pages/collage/articleDetail?articleId=" + repArticleAdapter.getItem(position).getArticleId());
    }

    private void openVideos()
    {
        final Intent intent = new Intent();
        // MediaListActivity gets mediaType "0" from openVideos and "1" from openAudios; the Intent
        // carries nothing else.
        intent.putExtra("mediaType", "0");
        navigateToWithIntent(MediaListActivity.class.getName(), intent);
    }

    private void openAudios()
    {
        final Intent intent = new Intent();
        intent.putExtra("mediaType", "1");
        navigateToWithIntent(MediaListActivity.class.getName(), intent);
    }

    private void openMoments()
    {
        navigateTo(MomentActivity.class.getName());
    }

    private void openAccept()
    {
        emitPath("pages/specialty/accept/index");
    }

    private static void openApplet()
    {
        AppUtils.openPath("app://app.example/applet?appId=MUO_FAPPROVE");
    }

    public ObservableBoolean refreshing;
    public BindingCommand<Void> refreshCommand;

    private void loadBanners()
    {
        addDisposable(model.getBanners("stu")
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .subscribeWith(new HttpObserver<HttpResponse<List<BannerBean>>>(this)
                {
                    @Override
                    public void onNext(HttpResponse<List<BannerBean>> response)
                    {
                        final List<BannerBean> list = response.getResult();
                        // A null or empty result changes nothing: the cached JSON and the banners
                        // value keep their previous contents.
                        if (list != null && list.size() != 0)
                        {
                            final Iterator<BannerBean> iterator = list.iterator();
                            while (iterator.hasNext())
                            {
                                // Removes, in place through the iterator, every banner whose
                                // status is not "1". For statuses ["1","0","1"] two banners
                                // remain; if none are "1", an empty list is still cached and
                                // posted.
                                if (!"1".equals(iterator.next().getStatus()))
                                {
                                    iterator.remove();
                                }
                            }
                            // The filtered list is cached before it is posted, so the stored JSON
                            // matches what observers receive.
                            SpUtils.getDefault().putString("sp_cache_banner", new Gson().toJson(list));
                            banners.setValue(list);
                        }
                    }

                    @Override
                    public void onComplete()
                    {
                        super.onComplete();
                        // refreshing is cleared on both completion and error, after the base
                        // observer's handling has run.
                        refreshing.set(false);
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        super.onError(e);
                        refreshing.set(false);
                    }
                }));
    }

    /**
     * 加载文章&文献
     */
    private void loadArticles()
    {
        addDisposable(model.getArticleList()
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .subscribeWith(new HttpObserver<HttpResponse<List<ArticleBean>>>(this)
                {
                    @Override
                    public void onNext(HttpResponse<List<ArticleBean>> response)
                    {
                        // The article list from the response replaces the adapter contents
                        // directly.
                        articleAdapter.setList(response.getResult());
                    }
                }));

        // 加载文献内容
        addDisposable(model.getDocuments()
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .subscribeWith(new HttpObserver<HttpResponse<List<DocumentBean>>>(this)
                {
                    @Override
                    public void onNext(HttpResponse<List<DocumentBean>> response)
                    {
                        // Documents are shown through the article bean type: documentId becomes
                        // articleId, name becomes the title, directoryName the brief, author the
                        // publisher name and viewCount the read count.
                        final List<ArticleBean> list = new ArrayList<>();
                        final List<DocumentBean> documentBeans = response.getResult();
                        // The null check sits in the loop condition, so a null result produces an
                        // empty list and clears repArticleAdapter.
                        for (int i = 0; documentBeans != null && i < documentBeans.size(); i++)
                        {
                            final DocumentBean bean = documentBeans.get(i);
                            final ArticleBean articleBean = new ArticleBean();
                            articleBean.setArticleId(bean.getDocumentId());
                            articleBean.setArticleTitle(bean.getName());
                            articleBean.setArticleBrief(bean.getDirectoryName());
                            articleBean.setPublishUserName(bean.getAuthor());
                            articleBean.setReadNum(bean.getViewCount());
                            list.add(articleBean);
                        }
                        repArticleAdapter.setList(list);
                    }
                }));
    }

    /**
     * Starts the banner, article and document requests in that order without waiting on any of
     * them; they complete independently.
     */
    public void refresh()
    {
        loadBanners();
        loadArticles();
    }
}
