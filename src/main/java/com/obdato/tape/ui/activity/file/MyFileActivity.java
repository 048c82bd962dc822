/*
 * Lists the recorded audio files as rows grouped under sticky day headers, and offers open,
 * delete, rename, share and export on each row. initView builds the adapter over dataList. Only if
 * both storage permissions are granted does requestDataList read the record folder on a worker
 * thread, sort the files newest first and rebuild dataList on the UI thread with a header before
 * each day's files. Delete and rename change the disk first and then dataList and the adapter.
 * Opening a row passes its AlbumBean as a parcel to MyFileDetailActivity.
 */
package com.obdato.tape.ui.activity.file;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.UriUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.jay.widget.StickyHeaders;
import com.jay.widget.StickyHeadersLinearLayoutManager;
import com.obdato.tape.R;
import com.obdato.tape.base.BaseActivity;
import com.obdato.tape.databinding.ActivityMyFileBinding;
import com.obdato.tape.utils.help.FileUtil;
import com.obdato.tape.utils.help.ThreadPoolManager;
import com.obdato.tape.utils.help.Toasty;
import com.obdato.tape.utils.help.ViewClickHelp;
import com.obdato.tape.view.dialog.DialogXUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @desc 我的语音
 */
public class MyFileActivity extends BaseActivity<ActivityMyFileBinding> {
    /**
     * Built in initView; initListener registers its click handlers, so initView must have run
     * first.
     */
    private MyAlbumAdapter mAdapter;
    /**
     * The adapter is constructed on this list: headers (type 1) and file rows (type 0) in display
     * order.
     */
    private final List<AlbumBean> dataList = new ArrayList<>();


    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ImmersionBar.with(this)
                .titleBar(binding.llBarLayout)
                .statusBarDarkFont(false)
                .init();
        mAdapter = new MyAlbumAdapter(dataList);
        StickyHeadersLinearLayoutManager<MyAlbumAdapter> manager = new StickyHeadersLinearLayoutManager<>(this);
        binding.listView.setLayoutManager(manager);
        binding.listView.setAdapter(mAdapter);
        // Without both permissions no listing is tried and only the empty view appears; nothing
        // here asks for the permission.
        if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            requestDataList();
        } else {
            mAdapter.setEmptyView(R.layout.view_empty);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.imgBack.setOnClickListener(view -> finish());
        // Only taps on these child ids reach the listener below; ll_root_1 is the row body that
        // opens the detail screen.
        mAdapter.addChildClickViewIds(R.id.ll_root_1, R.id.item_delete, R.id.item_re_name, R.id.item_share,R.id.item_out);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            AlbumBean bean = (AlbumBean) adapter.getItem(position);
            if (bean == null) return;
            if (view.getId() == R.id.ll_root_1) {
                if (ViewClickHelp.isOKClick()) {
                    Bundle bundle = new Bundle();
                    // The key "bean" must match what MyFileDetailActivity.initParam reads.
                    bundle.putParcelable("bean", bean);
                    ActivityUtils.startActivity(bundle, MyFileDetailActivity.class);
                }
            } else if (view.getId() == R.id.item_delete) {
                // Mode 1 shows the delete prompt and mode 2 the export prompt; the action runs
                // only after confirmation.
                showTipDialog(1, bean);
            } else if (view.getId() == R.id.item_re_name) {
                showRenameDialog(bean, position);
            } else if (view.getId() == R.id.item_share) {
                //分享文件
                shareFile(UriUtils.file2Uri(new File(bean.getFilePath())), this);
            } else if (view.getId() == R.id.item_out) {
                showTipDialog(2, bean);
            }
        });
    }

    /**
     * Sends one file through the system share chooser, allowing any MIME type. On API 24 and up
     * the read grant lets the receiving app open the URI. Nothing starts if no app handles
     * ACTION_SEND.
     */
    public void shareFile(Uri uri, Context context) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.setType("*/*");
        Intent chooserIntent = Intent.createChooser(shareIntent, "分享");
        if (shareIntent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(chooserIntent);
        }
    }

    private void showTipDialog(int from, AlbumBean bean) {
        // Any mode other than 1 or 2 leaves the tip empty and the callback does nothing.
        String tip = "";
        if (from == 1) {
            tip = "删除文件无法恢复\n是否确定删除？";
        } else if (from == 2) {
            tip = "导出的文件在手机媒体库查看\n是否确定导出该音频？";
        }

        DialogXUtils.createTipDialog(tip, "取消", "确定", which -> {
            // Only a callback with which equal to 1 acts; any other value closes the dialog
            // without a change.
            if (which == 1) {
                if (from == 1) {
                    deleteBean(bean);
                } else if (from == 2) {
                    exportBean(bean);
                }
            }
        }).show(this);
    }

    private void showRenameDialog(AlbumBean bean, int position) {
        DialogXUtils.createInputNickDialog(bean.getFileName(), (type, name) -> {
            // The target is built inside the record folder, which is where every listed file comes
            // from. A name already taken there is refused with a toast before anything is renamed.
            String filePath = FileUtil.getRecordDirPath() + name + "." + bean.getExtension();
            if (FileUtils.isFileExists(filePath)) {
                Toasty.showCenter("名称重复");
                return;
            }
            // rename takes only the new file name. If it fails, the bean and its row stay
            // unchanged.
            boolean isRename = FileUtils.rename(bean.getFilePath(), name + "." + bean.getExtension());
            if (isRename) {
                bean.setFileName(name);
                bean.setFilePath(filePath);
                // Only this row is rebound. The file keeps its place and its header.
                mAdapter.notifyItemChanged(position);
            }
        }).show(this);
    }

    private void deleteBean(AlbumBean bean) {
        // The row is removed only if the file was actually deleted, and its day's header with it
        // when no file of that day is left under the header.
        boolean isDelete = FileUtils.delete(bean.getFilePath());
        if (isDelete) {
            int index = dataList.indexOf(bean);
            mAdapter.removeAt(index);
            // index now points at the row that followed the deleted one. A file row always has a
            // header somewhere above it, so index - 1 is at least 0. Example: in [header, file,
            // header, file], deleting the file at 1 leaves a header at 0 and a header at 1, so the
            // header at 0 goes too. Deleting the last row of the list meets the index == size case
            // instead.
            if (dataList.get(index - 1).getItemType() == 1 && (index == dataList.size() || dataList.get(index).getItemType() == 1))
                mAdapter.removeAt(index - 1);
        }
    }

    private void exportBean(AlbumBean bean) {
        // Export only hands the file and its extension to FileUtil.scanFile; the list is left as
        // it is.
        FileUtil.scanFile(this, new File(bean.getFilePath()), bean.getExtension());
    }

    private void requestDataList() {
        loading();
        // Files are listed on a worker thread. The adapter's list is grouped, loading hidden and
        // the adapter refreshed back on the UI thread.
        ThreadPoolManager.getInstance().execute(() -> {
            // The disk reads run off the UI thread; dataList is touched only inside the UI-thread
            // block below.
            List<AlbumBean> beans = getAlbumList();
            ThreadUtils.runOnUiThread(() -> {
                // Clearing first means a repeated call rebuilds the list rather than appending to
                // it.
                dataList.clear();
                if (beans.size() > 0) {
                    for (int i = 0; i < beans.size(); i++) {
                        // beans are sorted newest first, so the files of one day sit next to each
                        // other and the day gets a single header right before its first file.
                        // Example: two files of one day and one of an earlier day give [header,
                        // file, file, header, file].
                        if (!hasCon(beans.get(i).getFileTime())) {
                            dataList.add(new AlbumBean(1, beans.get(i).getFileTime()));
                        }
                        dataList.add(beans.get(i));
                    }
                }
                hideLoading();
                if (dataList.size() == 0) {
                    mAdapter.setEmptyView(R.layout.view_empty);
                }
                mAdapter.notifyDataSetChanged();
            });
        });
    }

    /**
     * Returns true if any row, header or file, has this day text. Because a header is added before
     * its day's first file, a match means the day already has a header.
     */
    private boolean hasCon(String dataTime) {
        for (AlbumBean bean : dataList) {
            if (bean.getFileTime().equals(dataTime)) {
                return true;
            }
        }
        return false;
    }

    private List<AlbumBean> getAlbumList() {
        List<AlbumBean> list = new ArrayList<>();
        String dirRecordPath = FileUtil.getRecordDirPath();
        // Not recursive: only files sitting directly in the record folder are listed.
        List<File> files = FileUtils.listFilesInDir(dirRecordPath, false);
        for (File file : files) {
            // The same lastModified value gives both fileTime (the day, for grouping) and
            // fileTimeLong (exact millis, for sorting).
            list.add(new AlbumBean(0, file.getAbsolutePath(), TimeUtils.millis2String(file.lastModified(), "yyyy-MM-dd"), file.lastModified(), FileUtil.getFileNameNoEx(file.getName()), FileUtil.getExtensionName(file.getName()), FileUtils.getSize(file)));
        }
        Collections.sort(list, (bean1, bean2) -> {
            // The arguments are swapped so larger millis come first. Long.compare avoids the
            // overflow that subtracting two longs could cause.
            return Long.compare(bean2.getFileTimeLong(), bean1.getFileTimeLong());//降序
        });
        return list;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_my_file;
    }

    /**
     * Chooses item_album for file rows and item_album_title for headers by item type. It also
     * tells the sticky layout manager which positions are headers.
     */
    private static class MyAlbumAdapter extends BaseMultiItemQuickAdapter<AlbumBean, BaseViewHolder> implements StickyHeaders {
        public MyAlbumAdapter(List<AlbumBean> list) {
            super(list);
            addItemType(0, R.layout.item_album);
            addItemType(1, R.layout.item_album_title);
        }

        @Override
        protected void convert(BaseViewHolder holder, AlbumBean item) {
            if (item.getItemType() == 0) {
                // A file row shows month, day and time taken from the exact millis; the day itself
                // also appears in the header above.
                holder.setText(R.id.item_name, item.getFileName())
                        .setText(R.id.item_time, TimeUtils.millis2String(item.getFileTimeLong(), "MM-dd HH:mm"))
                        .setText(R.id.item_ex, item.getExtension())
                        .setText(R.id.item_size, item.getFileSize());
                ImageView imageView = holder.getView(R.id.item_more);
                LinearLayout llAction = holder.getView(R.id.ll_root_2);
                // Tapping the more icon toggles this row's action bar (ll_root_2). Each bind
                // closes the bar and sets the listener again, so a reused row shows no other
                // file's bar.
                llAction.setVisibility(View.GONE);
                imageView.setOnClickListener(view -> {
                    if (llAction.getVisibility() == View.GONE) {
                        llAction.setVisibility(View.VISIBLE);
                    } else {
                        llAction.setVisibility(View.GONE);
                    }
                });
            }else if(item.getItemType() == 1){
                holder.setText(R.id.itemTitleName,item.getFileTime());
            }
        }

        @Override
        public boolean isStickyHeader(int position) {
            if (getData().size() == 0) {
                return false;
            }
            // Header rows (type 1) stay pinned at the top while their day's files scroll beneath.
            return getData().get(position).getItemType() == 1;
        }
    }

}
