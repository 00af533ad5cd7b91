/*
 * Reacts to taps on the child views of one gallery row and acts on the adapter item at that
 * position. Simple actions hand the entity to static helpers on GalleryFragment2. The remark and
 * rename actions build dialogs whose nested callbacks call the fragment's view model. On success
 * those callbacks write the result back to the captured entity and redraw the row. State is shared
 * with the fragment through its stored position, its current entity and its reMarkDialog field,
 * which each remark callback reads its text from.
 */
package com.evmedor.ifdive.sort.galleryFrag;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evmedor.baseui.BaseViewBindingDialogFragment;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.base.WhiteUniversalDialog;
import com.evmedor.ifdive.data.camera.bean.CameraMedia;
import com.evmedor.ifdive.data.common.bean.RvGalleryDetailsEntity;
import com.evmedor.ifdive.data.gallery.ResultCallback;
import com.evmedor.ifdive.db.model.RemarkInfo;
import com.evmedor.ifdive.sort.galleryFrag.dialog.InputDialog;
import com.evmedor.ifdive.sort.galleryFrag.dialog.ReMarkDialog;
import com.evmedor.ifdive.sort.galleryFrag.dialog.ShowMarkDialog;
import com.evmedor.ifdive.sort.teaching.TeachingDetailActivity;
import com.evmedor.ifdive.utils.AppConfig;
import com.evmedor.ifdive.utils.files.FileUtils;

/**
 * Handles clicks on the buttons inside a gallery row. It dispatches on the clicked view's id, and
 * every branch acts on the adapter item at that position.
 */
class GalleryItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Every branch reads or changes this fragment: its view model, adapters, dialogs and stored
     * row state.
     */
    private final GalleryFragment2 fragment;

    public GalleryItemClickListener(GalleryFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Records the position before dispatching, because deleteCurrent and checkRepairState take
        // no entity and rely on this stored row.
        GalleryFragment2.setDeletePosition(fragment, position);
        // The cast assumes the adapter holds RvGalleryDetailsEntity items. The dialog callbacks
        // below capture this object and the position, so they act on this row even when they run
        // much later.
        RvGalleryDetailsEntity entity = (RvGalleryDetailsEntity) adapter.getItem(position);
        switch (view.getId()) {
            case R.id.gallery_item_btn_share:
                GalleryFragment2.openShare(fragment, entity);
                break;
            case R.id.gallery_item_btn_download:
                // Keeps the fragment's current entity in step with the row whose download is being
                // prepared.
                GalleryFragment2.setCurrentEntity(fragment, entity);
                GalleryFragment2.prepareDownload(fragment, view, entity, false);
                break;
            case R.id.gallery_item_btn_delete:
                // Delete and rename run only while AppConfig.isMaster is true. Otherwise the
                // user gets a toast and nothing changes.
                if (AppConfig.isMaster) {
                    // Stores the current item because requestDelete(1) is not passed the entity;
                    // it asks first when the delete-dialog setting is on.
                    GalleryFragment2.setCurrentEntity(fragment, entity);
                    fragment.requestDelete(1);
                } else {
                    GalleryFragment2.showErrorSnackbar(fragment, R.string.watch_mode_cannot_del);
                }
                break;
            case R.id.gallery_item_btn_magic:
                // The helper gets only the file name, not the entity.
                GalleryFragment2.openBeautify(fragment, entity.getName());
                break;
            case R.id.gallery_pic_burst_btn:
                GalleryFragment2.showBurstList(fragment, entity);
                break;
            case R.id.gallery_item_video_osd_btn:
                // Unlike most actions, the OSD layout also gets the position.
                GalleryFragment2.showVideoOsdLayout(fragment, entity, position);
                break;
            case R.id.gallery_item_btn_mp4_repair:
                fragment.checkRepairState(position);
                break;
            case R.id.beizhu:
                // A null remark starts the new-remark flow, which inserts a record through
                // insertRemark. An existing remark is first shown read-only, and it can then be
                // edited through updateRemark.
                RemarkInfo remark = entity.getRemark();
                if (remark == null) {
                    // The callbacks read the text through fragment.reMarkDialog, not their argument, so
                    // this field must still point at this dialog when they run.
                    fragment.reMarkDialog = new ReMarkDialog();
                    // Starts empty because this file has no remark yet.
                    fragment.reMarkDialog.setRemarkText("");
                    fragment.reMarkDialog.setCallback(new BaseViewBindingDialogFragment.Callback<ReMarkDialog>() {
                        @Override
                        public void onConfirm(ReMarkDialog noteFileDialog) {
                            String remarkText = fragment.reMarkDialog.getRemarkText();
                            // The remark is keyed by the id of the entity's origin, so getOrigin()
                            // is dereferenced and must not be null here.
                            RemarkInfo info = new RemarkInfo(entity.getOrigin().getId(), remarkText);
                            GalleryFragment2.getViewModel(fragment).insertRemark(info, new ResultCallback<String>() {
                                @Override
                                public void onResponse(String s) {
                                    // On success the dialog closes and the entity holds the same
                                    // RemarkInfo that was stored. Only this row is redrawn.
                                    noteFileDialog.dismiss();
                                    entity.setRemark(info);
                                    GalleryFragment2.getDetailsAdapter(fragment).notifyItemChanged(position);
                                    Toast.makeText(fragment.getContext(), R.string.save_success_tip, Toast.LENGTH_LONG).show();
                                }

                                @Override
                                public void onFailure() {
                                    // On failure only a toast appears, and the remark dialog stays
                                    // open with its text so the user can try again.
                                    Toast.makeText(fragment.getContext(), R.string.save_fail_tip, Toast.LENGTH_LONG).show();
                                }

                            });
                        }

                        @Override
                        public void onCancel(ReMarkDialog noteFileDialog) {
                            // Cancelling with text asks whether to save. The prompt's cancel
                            // discards the text by closing both dialogs, and its confirm saves the
                            // same way as the main confirm.
                            WhiteUniversalDialog whiteUniversalDialog = new WhiteUniversalDialog();
                            whiteUniversalDialog.title = fragment.getString(R.string.no_to_save);
                            whiteUniversalDialog.message = fragment.getString(R.string.go_to_save);
                            whiteUniversalDialog.setCallback(new BaseViewBindingDialogFragment.Callback<DialogFragment>() {
                                @Override
                                public void onCancel(DialogFragment dialog) {
                                    noteFileDialog.dismiss();
                                    dialog.dismiss();
                                }

                                @Override
                                public void onConfirm(DialogFragment dialog) {
                                    String remarkText = fragment.reMarkDialog.getRemarkText();
                                    RemarkInfo info = new RemarkInfo(entity.getOrigin().getId(), remarkText);
                                    GalleryFragment2.getViewModel(fragment).insertRemark(info, new ResultCallback<String>() {
                                        @Override
                                        public void onResponse(String s) {
                                            dialog.dismiss();
                                            entity.setRemark(info);
                                            GalleryFragment2.getDetailsAdapter(fragment).notifyItemChanged(position);
                                            noteFileDialog.dismiss();
                                            dialog.dismiss();
                                            Toast.makeText(fragment.getContext(), R.string.save_success_tip, Toast.LENGTH_LONG).show();
                                        }

                                        @Override
                                        public void onFailure() {
                                            // Unlike the main confirm, a failure here closes both
                                            // dialogs after the toast, so the typed text is not
                                            // kept.
                                            Toast.makeText(fragment.getContext(), R.string.save_fail_tip, Toast.LENGTH_LONG).show();
                                            noteFileDialog.dismiss();
                                            dialog.dismiss();
                                        }
                                    });
                                }

                            });
                            // Empty text has nothing to lose, so the dialog closes with no prompt.
                            // The prompt above is built first but shown only when text exists.
                            if (TextUtils.isEmpty(fragment.reMarkDialog.getRemarkText())) {
                                noteFileDialog.dismiss();
                            } else {
                                whiteUniversalDialog.show(fragment.getChildFragmentManager(), "whiteUniversalDialog");
                            }
                        }
                    });

                    // This dialog is shown through getFragmentManager(), while the other dialogs
                    // here use getChildFragmentManager().
                    fragment.reMarkDialog.show(R.id.sort_top, true, fragment.getFragmentManager(), "reMarkDialog");
                } else {
                    // The title is the entity name after FileUtils.removeExtension, and the body
                    // is the stored remark text.
                    String markName = FileUtils.removeExtension(entity.getName());
                    ShowMarkDialog markDialog = new ShowMarkDialog();
                    markDialog.setMarkName(markName);
                    markDialog.setMarkContent(remark.remark);
                    markDialog.setBackgroundColor(R.color.trans_black_30);
                    markDialog.show(fragment.getChildFragmentManager(), "showMarkDialog");
                    markDialog.setCallback(new BaseViewBindingDialogFragment.Callback<DialogFragment>() {
                        @Override
                        public void onConfirm(DialogFragment dialog) {
                            dialog.dismiss();
                            fragment.reMarkDialog = new ReMarkDialog();
                            fragment.reMarkDialog.setRemarkText(remark.remark);
                            fragment.reMarkDialog.setCallback(new BaseViewBindingDialogFragment.Callback<ReMarkDialog>() {
                                @Override
                                public void onConfirm(ReMarkDialog noteFileDialog) {
                                    String remarkText = fragment.reMarkDialog.getRemarkText();
                                    // The shared RemarkInfo is changed before the store call and
                                    // gets its old text back if updateRemark fails.
                                    final String oldRemark = remark.remark;
                                    remark.remark = remarkText;
                                    GalleryFragment2.getViewModel(fragment).updateRemark(remark, new ResultCallback<String>() {
                                        @Override
                                        public void onResponse(String s) {
                                            noteFileDialog.dismiss();
                                            // The entity gets back the same RemarkInfo object,
                                            // which already holds the new text, and then only this
                                            // row is redrawn.
                                            entity.setRemark(remark);
                                            GalleryFragment2.getDetailsAdapter(fragment).notifyItemChanged(position);
                                            Toast.makeText(fragment.getContext(), R.string.save_success_tip, Toast.LENGTH_LONG).show();
                                        }

                                        @Override
                                        public void onFailure() {
                                            remark.remark = oldRemark;
                                            Toast.makeText(fragment.getContext(), R.string.save_fail_tip, Toast.LENGTH_LONG).show();
                                        }

                                    });
                                }

                                @Override
                                public void onCancel(ReMarkDialog noteFileDialog) {
                                    WhiteUniversalDialog whiteUniversalDialog = new WhiteUniversalDialog();
                                    whiteUniversalDialog.title = fragment.getString(R.string.no_to_save);
                                    whiteUniversalDialog.message = fragment.getString(R.string.go_to_save);
                                    whiteUniversalDialog.setCallback(new BaseViewBindingDialogFragment.Callback<DialogFragment>() {
                                        @Override
                                        public void onCancel(DialogFragment dialog) {
                                            noteFileDialog.dismiss();
                                            dialog.dismiss();
                                        }

                                        @Override
                                        public void onConfirm(DialogFragment dialog) {
                                            String remarkText = fragment.reMarkDialog.getRemarkText();
                                            // This uses the same change-then-restore handling of
                                            // remark.remark as the edit confirm above.
                                            final String oldRemark = remark.remark;
                                            remark.remark = remarkText;
                                            GalleryFragment2.getViewModel(fragment).updateRemark(remark, new ResultCallback<String>() {
                                                @Override
                                                public void onResponse(String s) {
                                                    dialog.dismiss();
                                                    entity.setRemark(remark);
                                                    GalleryFragment2.getDetailsAdapter(fragment).notifyItemChanged(position);
                                                    noteFileDialog.dismiss();
                                                    dialog.dismiss();
                                                    Toast.makeText(fragment.getContext(), R.string.save_success_tip, Toast.LENGTH_LONG).show();
                                                }

                                                @Override
                                                public void onFailure() {
                                                    remark.remark = oldRemark;
                                                    Toast.makeText(fragment.getContext(), R.string.save_fail_tip, Toast.LENGTH_LONG).show();
                                                    // Here a failure restores the old text and then
                                                    // closes both dialogs.
                                                    noteFileDialog.dismiss();
                                                    dialog.dismiss();
                                                }

                                            });
                                        }

                                    });
                                    // Two cases skip the save prompt: empty text, and text equal
                                    // to the stored remark. For example, stored "reef" with typed
                                    // "reef" closes at once, while typed "reef 2" asks first.
                                    if (TextUtils.isEmpty(fragment.reMarkDialog.getRemarkText())) {
                                        noteFileDialog.dismiss();
                                    } else {
                                        if (remark.remark.equals(fragment.reMarkDialog.getRemarkText())) {
                                            noteFileDialog.dismiss();
                                        } else {
                                            whiteUniversalDialog.show(fragment.getChildFragmentManager(), "whiteUniversalDialog");
                                        }
                                    }
                                }
                            });

                            fragment.reMarkDialog.show(R.id.sort_top, true, fragment.getFragmentManager(), "reMarkDialog");
                        }

                        @Override
                        public void onCancel(DialogFragment dialog) {
                        }
                    });
                }
                break;
            case R.id.rename:
                if (AppConfig.isMaster) {
                    // Rename is offered only in master mode. The dialog stays open on every error
                    // so the user can correct the name.
                    InputDialog dialog = new InputDialog();
                    dialog.hint = fragment.getString(R.string.intputname);
                    dialog.title = fragment.getString(R.string.rename);
                    dialog.confirmText = fragment.getString(R.string.save);
                    dialog.setBackgroundColor(R.color.trans_black_30);
                    dialog.setListener(new InputDialog.InputDialogListener<String, InputDialog>() {
                        @Override
                        public void onConfirm(String typedName, InputDialog dialog) {

                            String currentName = entity.getName();
                            // The current name without its extension is checked first. An empty
                            // result stops the rename with the no_files message before any loading
                            // starts.
                            String oldName = FileUtils.removeExtension(currentName);

                            if (TextUtils.isEmpty(oldName)) {
                                dialog.setErrorMessage(fragment.getString(R.string.no_files));
                                return;
                            }

                            // Names starting with "ship" are rejected
                            if (typedName.startsWith("ship")) {
                                dialog.setErrorMessage(fragment.getString(R.string.no_ship));
                                return;
                            }
                            // Loading starts only after both checks pass. Each outcome of
                            // renameMedia hides it again.
                            fragment.showLoading();

                            String newName;
                            String originalName = entity.getName();
                            // The extension decides both names sent to renameMedia. A JPEG+DNG
                            // pair (two names) is renamed through its .jpeg. Otherwise the current
                            // ending is reused: typed "reef" on "dive01.dng" sends "dive01.dng"
                            // and "reef.dng". The endsWith checks are case-sensitive.
                            if (entity.getJpegAndDng_Name() != null && entity.getJpegAndDng_Name().size() == 2) {
                                newName = typedName + ".jpeg";
                                oldName = oldName + ".jpeg";
                            } else if (originalName.endsWith(".dng")) {
                                newName = typedName + ".dng";
                                oldName = oldName + ".dng";
                            } else if (originalName.endsWith(".jpeg")) {
                                newName = typedName + ".jpeg";
                                oldName = oldName + ".jpeg";
                            } else if (originalName.endsWith(".mp4")) {
                                newName = typedName + ".mp4";
                                oldName = oldName + ".mp4";
                            } else {
                                newName = "";
                            }
                            GalleryFragment2.getViewModel(fragment).renameMedia(oldName, newName, new ResultCallback<String>() {
                                @Override
                                public void onResponse(String s) {

                                    // A "1" response keeps the dialog open with the after_repeated
                                    // message and changes nothing. Any other response is treated
                                    // as success.
                                    if ("1".equals(s)) {
                                        dialog.setErrorMessage(fragment.getString(R.string.after_repeated));
                                    } else {
                                        if (entity != null) {
                                            // The full new name, with its extension, replaces the
                                            // entity's name, so the row shows it without a reload.
                                            entity.setName(newName);
                                        }
                                        // The position also indexes the camera media list. The size
                                        // check leaves that list alone when it is shorter than position +
                                        // 1.
                                        if (GalleryFragment2.getViewModel(fragment) != null
                                                && GalleryFragment2.getViewModel(fragment).getMedias() != null) {
                                            int size = GalleryFragment2.getViewModel(fragment).getMedias().size();
                                            if (size > position) {
                                                ((CameraMedia) GalleryFragment2.getViewModel(fragment).getMedias().get(position)).setName(newName);
                                            }
                                        }
                                        // The changed row is redrawn in the details adapter, while
                                        // the gallery adapter is refreshed as a whole.
                                        GalleryFragment2.getDetailsAdapter(fragment).notifyItemChanged(position);
                                        GalleryFragment2.getGalleryAdapter(fragment).notifyDataSetChanged();
                                        dialog.dismiss();
                                    }
                                    fragment.hideLoading();
                                }

                                @Override
                                public void onFailure() {
                                    // A failed call keeps the dialog open with the save_fail_tip
                                    // message, so the user can retry or cancel.
                                    dialog.setErrorMessage(fragment.getString(R.string.save_fail_tip));
                                    fragment.hideLoading();
                                }
                            });

                        }

                        @Override
                        public void onCancel(InputDialog dialog) {
                            dialog.dismiss();
                        }
                    });

                    dialog.show(fragment.getChildFragmentManager(), "inputDialog");
                } else {
                    GalleryFragment2.showErrorSnackbar(fragment, R.string.no_rename);
                }
                break;
            case R.id.video_item_player1:
                Intent intent = new Intent(fragment.getActivity(), TeachingDetailActivity.class);
                // The play and thumbnail URLs both come from cameraManager, keyed by the file
                // name, which also serves as the title. The extras go under the keys videoUrl,
                // videoThumbnail and videoTitle, and the receiving activity must read them by the
                // same names.
                intent.putExtra("videoUrl", fragment.cameraManager.getPlayUrl(entity.getName()));
                intent.putExtra("videoThumbnail", fragment.cameraManager.getThumbnailUrl(entity.getName()));
                intent.putExtra("videoTitle", entity.getName());
                fragment.startActivity(intent);
                break;
        }
    }
}
