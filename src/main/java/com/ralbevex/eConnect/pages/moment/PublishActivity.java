/*
 * Drives the screen for writing a moment: text with inserted emoji, up to nine photos, topics and
 * an optional reprinted link, all held in PublishVM. The view model raises events that initEvents
 * maps onto dialogs and pickers here, and user choices flow back into view model fields such as
 * selectedImages, topics and reprintInfo. The photo grid and selectedImages are kept in the same
 * order, so a grid position also indexes the media list. initListener seeds the view model from
 * intent extras for a draft, a preset topic or a link to reprint.
 */
package com.ralbevex.eConnect.pages.moment;

import android.Manifest;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import dialog.ConfirmDialog;

import com.ralbevex.eConnect.BR;
import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.databinding.ActivityPublishBinding;
import com.ralbevex.eConnect.module.repository.local.bean.ShareInfo;
import com.ralbevex.eConnect.module.repository.local.bean.TopicBean;
import com.ralbevex.eConnect.pages.base.BaseActivity;
import com.ralbevex.eConnect.pages.moment.vm.PublishVM;
import com.ralbevex.eConnect.utils.ImageEngineProvider;
import com.ralbevex.eConnect.widget.dialog.PublishLinkDialog;
import com.ralbevex.eConnect.widget.pop.EmojiPop;
import com.ralbevex.eConnect.widget.pop.TopicPop;
import com.ralbevex.module.base.config.application.ActivityStackManager;
import com.ralbevex.module.base.model.base.simple.SimpleVM;
import com.ralbevex.module.base.utils.StringUtils;
import com.ralbevex.module.base.widget.imageview.bga_moment.BGASortableNinePhotoLayout;
import com.ralbevex.module.base.widget.imageview.moment.MomentImageInfo;
import com.ralbevex.module.base.widget.imageview.preview.ImagePreview;
import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions3.RxPermissions;

import androidx.annotation.NonNull;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

public class PublishActivity extends BaseActivity<ActivityPublishBinding, PublishVM> {

  /**
   * 打开相册
   */
  private void onDismissLoading(Void v) {
    // Requests storage and camera access on the current activity from the stack and opens the
    // gallery only when every permission is granted. A denial shows a toast, and stream errors are
    // ignored.
    final String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    new RxPermissions((FragmentActivity) ActivityStackManager.getInstance().currentActivity())
            .request(permissions).subscribe(new Observer<Boolean>() {
              @Override
              public void onSubscribe(@NonNull Disposable disposable) {
                // ignore
              }

              @Override
              public void onNext(@NonNull Boolean granted) {
                if (granted) {
                  launchPicker(PublishActivity.this);
                } else {
                  showToast("缺少权限");
                }
              }

              @Override
              public void onError(@NonNull Throwable e) {
                // ignore
              }

              @Override
              public void onComplete() {
                // ignore
              }
            });
  }

  /**
   * Static entry used by the permission callback and the grid's add cell to open the picker on the
   * given activity.
   */
  public static void launchPicker(PublishActivity activity) {
    activity.openPictureSelector();
  }

  /**
   * Each of these static accessors returns the same viewModel (or binding) field, so callers cast
   * it back to PublishVM or ActivityPublishBinding before use.
   */
  public static SimpleVM getVmForPhotoRemove(PublishActivity activity) {
    return activity.viewModel;
  }

  public static SimpleVM getVmForTopicCreate(PublishActivity activity) {
    return activity.viewModel;
  }

  public static SimpleVM getVmForTopicSelect(PublishActivity activity) {
    return activity.viewModel;
  }

  public static ViewDataBinding getBindingForPhotoRemove(PublishActivity activity) {
    return activity.binding;
  }

  public static SimpleVM getVmForPhotoReorder(PublishActivity activity) {
    return activity.viewModel;
  }

  public static SimpleVM getVmForPhotoReset(PublishActivity activity) {
    return activity.viewModel;
  }

  public static SimpleVM getVmForPhotoAppend(PublishActivity activity) {
    return activity.viewModel;
  }

  public static SimpleVM getVmForPickedReset(PublishActivity activity) {
    return activity.viewModel;
  }

  public static SimpleVM getVmForPickedAppend(PublishActivity activity) {
    return activity.viewModel;
  }

  public static ViewDataBinding getBindingForPhotoSet(PublishActivity activity) {
    return activity.binding;
  }

  public static SimpleVM getVmForDraftSave(PublishActivity activity) {
    return activity.viewModel;
  }

  private void setupPhotoLayout() {
    binding.imageLayout.setDelegate(new BGASortableNinePhotoLayout.Delegate() {
      @Override
      public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout helper, View view, int position,
                    ArrayList<String> models) {
        launchPicker(PublishActivity.this);
      }

      @Override
      public void onClickNinePhotoItem(BGASortableNinePhotoLayout helper, View view, int position, String model,
                    ArrayList<String> models) {
        // Builds one preview entry per photo, carrying the on-screen bounds of its grid cell so
        // the preview can start from it. The loop stops at the first missing child, so with three
        // photos but only two child views just two entries are passed. The preview opens at the
        // tapped position.
        if (models == null || models.size() == 0) {
          return;
        }
        try {
          List<MomentImageInfo> imageInfoList = new ArrayList<>();
          for (int i = 0; i < models.size(); i++) {
            Rect rect = new Rect();
            View imageView = helper.getChildAt(i);

            if (imageView != null) {
              imageView.getGlobalVisibleRect(rect);
            } else {
              break;
            }

            MomentImageInfo imageInfo = new MomentImageInfo(models.get(i));
            imageInfo.setBounds(rect);
            imageInfoList.add(imageInfo);
          }

          ImagePreview.with(PublishActivity.this)
                  .setImageList(imageInfoList)
                  .setIndex(position)
                  .setIndicatorStyle(ImagePreview.IndicatorStyle.Dot)
                  .start();

        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      // Removes the same index from selectedImages and from the grid. This works only while both
      // lists share one order, which the picker result and the exchange handler both keep.
      @Override
      public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout helper, View view, int position, String model,
                    ArrayList<String> models) {
        // 删除图片
        ((PublishVM) getVmForPhotoRemove(PublishActivity.this)).selectedImages.remove(position);
        ((ActivityPublishBinding) getBindingForPhotoRemove(PublishActivity.this)).imageLayout.removeItem(position);
      }

      @Override
      public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout helper, int oldPosition, int newPosition,
                    ArrayList<String> models) {
        // 接值
        ArrayList<LocalMedia> newData = ((PublishVM) getVmForPhotoReorder(PublishActivity.this)).selectedImages;
        // Rebuilds the media list in the grid's new order by matching each shown path to the first
        // media with the same available path; e.g. grid [b, a] over selected [a, b] yields [b, a].
        // Paths with no matching media are skipped.
        List<LocalMedia> selectData = new ArrayList<>();
        for (int i = 0; i < models.size(); i++) {
          String url = models.get(i);
          for (int k = 0; k < newData.size(); k++) {
            LocalMedia media = newData.get(k);

            if (media.getAvailablePath().equals(url)) {
              selectData.add(media);
              break;
            }
          }
        }

        // 重新赋值
        ((PublishVM) getVmForPhotoReset(PublishActivity.this)).selectedImages.clear();
        ((PublishVM) getVmForPhotoAppend(PublishActivity.this)).selectedImages.addAll(selectData);
      }
    });
  }

  /**
   * Wraps the link entered in the dialog as a reprint-channel ShareInfo and stores it in the view
   * model, replacing any link set before.
   */
  private void applyReprintLink(String title, String imageUrl, String outUrl) {
    ShareInfo shareInfo = new ShareInfo();
    shareInfo.setChannel("reprint");  //转发
    shareInfo.setLinkCover(imageUrl);
    shareInfo.setLinkTitle(title);
    shareInfo.setLinkUrl(outUrl);
    viewModel.reprintInfo.set(shareInfo);
  }

  private void showShareDialog(Void v) {
    new PublishLinkDialog(this)
            .setListener((title, imageUrl, outUrl) -> {
              applyReprintLink(title, imageUrl, outUrl);
            }).present();
  }


  private void insertEmoji(String emoji) {
    // Inserts at the start of the cursor's selection, so text after the cursor moves right.
    // Nothing happens if the field has no Editable.
    int position = binding.edContent.getSelectionStart();
    Editable editable = binding.edContent.getText();
    if (editable != null) {
      editable.insert(position, emoji);
    }
  }

  private void showEmojiPicker(Void v) {
    new EmojiPop(this)
            .setListener(emoji -> {
              insertEmoji(emoji);
            })
            .show(binding.getRoot());
  }

  /**
   * Current topic popup, kept so that a new request can dismiss the old one and only one popup is
   * on screen.
   */
  private TopicPop topicPopup;

  private void showTopicPicker(List<TopicBean> topicBeans) {
    if (topicPopup != null) {
      topicPopup.dismiss();
    }
    topicPopup = new TopicPop(this)
            .setListener(new TopicPop.TopicPickListener() {
              @Override
              public void onCustomTopic(String topic) {
                // A typed topic that is not found in the list is added, as text, only after the
                // user confirms creating it; cancelling drops it.
                new ConfirmDialog.AlertDialogBuilder(PublishActivity.this)
                        .setMessage("未查询到该话题 是否创建？")
                        .setListener(new ConfirmDialog.DialogListener() {
                          @Override
                          public void onConfirm() {
                            ((PublishVM) getVmForTopicCreate(PublishActivity.this)).addTopicText(topic);
                          }

                          @Override
                          public void cancel() {

                          }
                        }).show();
              }

              @Override
              public void onTopicPicked(TopicBean topicBean) {
                ((PublishVM) getVmForTopicSelect(PublishActivity.this)).addTopic(topicBean);
              }
            })
            .init();
    // Shown over the root view after init(); a picked topic goes straight to addTopic on the view
    // model.
    topicPopup.showAt(binding.getRoot());

  }

  private void deleteSelectedTopics(Void v) {
    List<TopicBean> selectLabelDatas = binding.topicLabels.getSelectLabelDatas();
    // With nothing selected in the label view, a toast asks for a selection and the list is left
    // unchanged.
    if (selectLabelDatas == null || selectLabelDatas.size() == 0) {
      showToast("请先选择要删除的话题项");
      return;
    }
    ObservableArrayList<TopicBean> topics = viewModel.topics;
    //条件删除不能使用普通的forEach  会出现ConcurrentModificationException异常
    for (int i = 0; i < selectLabelDatas.size(); i++) {
      String topicContent = selectLabelDatas.get(i).getTopicContent();
      for (Iterator<TopicBean> iterator = topics.iterator(); iterator.hasNext(); ) {
        TopicBean topicBean = iterator.next();
        if (topicBean.getTopicContent().equals(topicContent)) {
          iterator.remove();
        }
      }
    }
    viewModel.topics = topics;
  }

  private void confirmSaveDraft(Void v) {
    // Confirming saves the draft through the view model; cancelling closes the screen without
    // saving.
    new ConfirmDialog.AlertDialogBuilder(this)
            .setMessage("是否保存到草稿箱？")
            .setListener(new ConfirmDialog.DialogListener() {
              @Override
              public void onConfirm() {
                ((PublishVM) getVmForDraftSave(PublishActivity.this)).saveDraft();
              }

              @Override
              public void cancel() {
                finish();
              }
            })
            .show();
  }

  private void showPhotos(ArrayList<String> urls) {
    // Shows the given paths in the grid as they are, without changing selectedImages.
    binding.imageLayout.setData(urls);
  }

  private void compressImages(Context context, ArrayList list, OnKeyValueResultCallbackListener callback) {
    // Compresses each picked image with Luban, skipping files under about 100 KB, and reports each
    // result to the picker by its tag: the compressed file's absolute path on success, or null on
    // failure.
    Luban.with(context).load(list).ignoreBy(100).setCompressListener(new OnNewCompressListener() {
              @Override
              public void onStart() {

              }

              @Override
              public void onSuccess(String tag, File file) {
                if (callback != null) {
                  callback.onCallback(tag, file.getAbsolutePath());
                }
              }

              @Override
              public void onError(String tag, Throwable e) {
                if (callback != null) {
                  callback.onCallback(tag, null);
                }
              }
            })
            .launch();
  }

  private void openPictureSelector() {
    // Opens the image-only gallery, with camera capture, for up to nine photos to match the grid's
    // capacity. The current selection is passed in so it appears preselected, and compression goes
    // through compressImages.
    PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(ImageEngineProvider.getImageEngine())
            .setSelectionMode(2)
            .setMaxSelectNum(9)
            .isDisplayCamera(true)
            .isDirectReturnSingle(false)
            .isGif(false)
            .isPreviewImage(true)
            .isEmptyResultReturn(false)
            .isPreviewZoomEffect(false)
            .isOriginalControl(false)
            .setSelectedData(viewModel.selectedImages)
            .setCompressEngine((context, source, call) -> {
              compressImages(context, source, call);
            })
            .forResult(new OnResultCallbackListener<LocalMedia>() {
              @Override
              public void onResult(ArrayList<LocalMedia> result) {
                // An empty result leaves the current photos untouched. Otherwise the whole
                // selection is replaced, not appended, and the grid is refilled with each media's
                // available path in the same order.
                if (null == result || result.size() == 0) {
                  return;
                }
                // mark picked
                ((PublishVM) getVmForPickedReset(PublishActivity.this)).selectedImages.clear();
                ((PublishVM) getVmForPickedAppend(PublishActivity.this)).selectedImages.addAll(result);
                // mark show
                ArrayList<String> data = new ArrayList<>();
                for (int i = 0; i < result.size(); i++) {
                  data.add(result.get(i).getAvailablePath());
                }
                ((ActivityPublishBinding) getBindingForPhotoSet(PublishActivity.this)).imageLayout.setData(data);
              }

              @Override
              public void onCancel() {

              }
            });
  }

  @Override
  public void initEvents() {
    super.initEvents();
    // Each view model event opens its handler here; e.g. dismissEvent starts the permission
    // request and the gallery, backEvent asks about saving a draft, and imagePathsEvent fills the
    // photo grid.
    viewModel.dismissEvent.observe(this, v -> onDismissLoading(v));
    viewModel.closeEvent.observe(this, v -> showShareDialog(v));
    viewModel.reloadEvent.observe(this, v -> showEmojiPicker(v));
    viewModel.topicsEvent.observe(this, topicBeans -> showTopicPicker(topicBeans));
    viewModel.exitEvent.observe(this, v -> deleteSelectedTopics(v));
    viewModel.backEvent.observe(this, v -> confirmSaveDraft(v));
    viewModel.imagePathsEvent.observe(this, data -> showPhotos(data));
  }

  @Override
  public void initListener() {
    super.initListener();
    //start as draft
    long draftId = getIntent().getLongExtra("draftId", -1);
    if (-1 != draftId) {
      viewModel.loadDraft(draftId);
    }
    //signal topic input
    String topicId = getIntent().getStringExtra("topicId");
    if (StringUtils.isNotEmpty(topicId)) {
      TopicBean topicBean = new TopicBean();
      topicBean.setTopicId(topicId);
      topicBean.setTopicContent(getIntent().getStringExtra("topicContent"));
      viewModel.addTopic(topicBean);
    }

    // The shareInfo extra holds a ShareInfo as JSON, the same form TopicActivity writes, and
    // becomes the link to reprint.
    String shareInfo = getIntent().getStringExtra("shareInfo");
    if (StringUtils.isNotEmpty(shareInfo)) {
      Gson gson = new Gson();
      ShareInfo info = gson.fromJson(shareInfo, ShareInfo.class);
      viewModel.reprintInfo.set(info);
    }

    setupPhotoLayout();
  }

  @Override
  public int getVariableId() {
    return BR.viewModel;
  }

  @Override
  public void onBackPressed() {
    // Back does not call super, so the screen does not close here; the press is handed to the view
    // model's refreshCommand instead.
    viewModel.refreshCommand.execute();
  }

  @Override
  public int getLayoutId(Bundle savedInstanceState) {
    return R.layout.activity_publish;
  }
}
