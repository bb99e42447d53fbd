/*
 * Scans for junk in three groups (system cache, log files and this app's cache; unused apps;
 * downloaded files), shows the sizes found, and lets the user pick what to clean before handing
 * the chosen total to the cleanup animation screen. startScan measures the system sizes on a
 * worker thread, then uses delayed main-thread posts to show the results in stages. Each stage is
 * delivered as a message to scanHandler: 1 for the system row, 2 for the unused-app row and 0 for
 * the final results. After the scan, the checkbox listeners keep selectedSize in step with what is
 * ticked, and updateSelectedSize shows it. The rotating animation on tv_cleanup_scaning marks a
 * scan in progress: while it is attached, the back button, the Back key and one-key cleanup are
 * held off.
 */
package com.calderio.wifi.ui.channel;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.cytalia.uicommon.utils.LottieLoader;
import com.calderio.wifi.R;
import com.calderio.wifi.entity.DownloadFileBean;
import com.calderio.wifi.ui.base.IBaseActivity;
import com.calderio.wifi.utils.SizeUtils;
import com.github.ybq.android.spinkit.SpinKitView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 手机垃圾清理界面
 */
public class JunkCleanupAct extends IBaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_cleanup_scaning)
    ImageView tv_cleanup_scaning;
    @BindView(R.id.ll_scan_finish)
    LinearLayout ll_scan_finish;
    @BindView(R.id.tv_major_size)
    TextView tv_major_size;
    @BindView(R.id.tv_unit)
    TextView tv_unit;
    @BindView(R.id.tv_onekey_cleanup)
    TextView tv_onekey_cleanup;
    @BindView(R.id.ll_scaning)
    LinearLayout ll_scaning;
    @BindView(R.id.tv_scaning_sys_cache_size)
    TextView tv_scaning_sys_cache_size;
    @BindView(R.id.spin_kit1)
    SpinKitView spin_kit1;
    @BindView(R.id.tv_scaning_nouseapp_size)
    TextView tv_scaning_nouseapp_size;
    @BindView(R.id.spin_kit2)
    SpinKitView spin_kit2;
    @BindView(R.id.tv_scaning_download_size)
    TextView tv_scaning_download_size;
    @BindView(R.id.spin_kit3)
    SpinKitView spin_kit3;
    @BindView(R.id.iv_sys_cache_scan_finish)
    ImageView iv_sys_cache_scan_finish;
    @BindView(R.id.iv_nouseapp_scan_finish)
    ImageView iv_nouseapp_scan_finish;
    @BindView(R.id.iv_download_scan_finish)
    ImageView iv_download_scan_finish;
    @BindView(R.id.ll_sys_cache)
    LinearLayout ll_sys_cache;
    @BindView(R.id.tv_sys_cache_size)
    TextView tv_sys_cache_size;
    @BindView(R.id.iv_sys_cache_toggle_arrow)
    ImageView iv_sys_cache_toggle_arrow;
    @BindView(R.id.ll_sys_cache_item)
    LinearLayout ll_sys_cache_item;
    @BindView(R.id.cb_sys_cache_item)
    CheckBox cb_sys_cache_item;
    @BindView(R.id.tv_sys_cache_size_item)
    TextView tv_sys_cache_size_item;
    @BindView(R.id.cb_log_file_item)
    CheckBox cb_log_file_item;
    @BindView(R.id.tv_log_file_size_item)
    TextView tv_log_file_size_item;
    @BindView(R.id.cb_curapp_item)
    CheckBox cb_curapp_item;
    @BindView(R.id.tv_curapp_size_item)
    TextView tv_curapp_size_item;
    @BindView(R.id.ll_nouse_app)
    LinearLayout ll_nouse_app;
    @BindView(R.id.iv_nouse_app_toggle_arrow)
    ImageView iv_nouse_app_toggle_arrow;
    @BindView(R.id.iv_download_toggle_arrow)
    ImageView iv_download_toggle_arrow;
    @BindView(R.id.ll_download_item)
    LinearLayout ll_download_item;
    @BindView(R.id.cb_sys_cache)
    CheckBox cb_sys_cache;
    @BindView(R.id.cb_download)
    CheckBox cb_download;
    @BindView(R.id.tv_download_size)
    TextView tv_download_size;
    @BindView(R.id.ll_download_file)
    LinearLayout ll_download_file;
    @BindView(R.id.tv_selected_file_size)
    TextView tv_selected_file_size;


    private long sysCacheSize;//系统缓存大小
    private long logFileSize;//日志文件大小
    private long curAppSize;//当前应用缓存大小
    private long downloadSize;//下载项目总大小
    /**
     * Running sum of the ticked items. Listeners either add or subtract one item's size, or
     * rebuild the sum from the checkbox states, so it stays correct only if every checkbox change
     * goes through these listeners.
     */
    private long selectedSize;//已选择文件大小
    private long totalSize;//文件总大小
    /**
     * Cleared in onDestroy so the delayed scan stages stop sending messages once the screen is
     * gone.
     */
    private boolean alive=true;
    /**
     * Bound to the main looper, so the delayed scan stages run on the UI thread in the order of
     * their delays.
     */
    private Handler mainHandler=new Handler(Looper.getMainLooper());
    /**
     * Filled by the 1-second scan stage. Its index order matches downloadCheckBoxes, which the
     * select-all listener relies on.
     */
    private List<DownloadFileBean> downloadFiles=new ArrayList<>();
    private List<CheckBox> downloadCheckBoxes=new ArrayList<>();
    /**
     * Keyed by file name, which is also each item checkbox's tag. It records which download items
     * are ticked so the parent download checkbox can tell whether any item is still unticked.
     */
    private Map<String,Boolean> downloadChecked=new HashMap<>();
    /**
     * File name to size, used by each item checkbox to add or remove its file's size from
     * selectedSize.
     */
    private Map<String,Long> downloadSizes=new HashMap<>();

    /**
     * Created without a looper while the activity is being built, so it uses the constructing
     * thread's looper and all view updates in handleMessage run on the UI thread.
     */
    private Handler scanHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Final stage. It reads downloadSize, downloadFiles and totalSize, which the
                // 1-second stage has already set, because both stages are posted to the same main
                // looper and this one is delayed longer.
                case 0:
                    tv_scaning_download_size.setText(SizeUtils.formatSize(downloadSize));
                    iv_download_scan_finish.setVisibility(View.VISIBLE);
                    spin_kit3.setVisibility(View.GONE);
                    // The system cache group header shows the sum of its three sub-items, and each
                    // sub-item row shows its own size.
                    tv_sys_cache_size.setText(SizeUtils.formatSize(sysCacheSize+logFileSize+curAppSize));
                    tv_sys_cache_size_item.setText(SizeUtils.formatSize(sysCacheSize));
                    tv_log_file_size_item.setText(SizeUtils.formatSize(logFileSize));
                    tv_curapp_size_item.setText(SizeUtils.formatSize(curAppSize));
                    tv_download_size.setText(SizeUtils.formatSize(downloadSize));
                    // Item rows and the size maps must exist before the user can tick download
                    // items, so they are built here, at the moment the results panel appears.
                    buildDownloadItems();
                    showScanFinish();
                    // Splits the formatted total into number and unit for two text views. KB, MB
                    // and GB are checked before the bare "B" fallback because each of them
                    // contains "B". For a string such as "12.5MB", the unit becomes "MB" and the
                    // number "12.5". Removing only "B" first would leave "12.5M".
                    String totalStr=SizeUtils.formatSize(totalSize);
                    if(totalStr.contains("KB")){
                        tv_unit.setText("KB");
                        tv_major_size.setText(totalStr.replaceAll("KB",""));
                    }else if(totalStr.contains("MB")){
                        tv_unit.setText("MB");
                        tv_major_size.setText(totalStr.replaceAll("MB",""));
                    }else if(totalStr.contains("GB")){
                        tv_unit.setText("GB");
                        tv_major_size.setText(totalStr.replaceAll("GB",""));
                    }else{
                        tv_unit.setText("B");
                        tv_major_size.setText(totalStr.replaceAll("B",""));
                    }
                    updateSelectedSize();
                    // Removing the animation ends the scanning state, which turns on the back
                    // button, the Back key and one-key cleanup.
                    tv_cleanup_scaning.clearAnimation();
                    break;
                // Arrives right after the worker thread measures the system sizes. obj holds their
                // formatted sum, shown in the system cache scanning row.
                case 1:
                    tv_scaning_sys_cache_size.setText(msg.obj.toString());
                    iv_sys_cache_scan_finish.setVisibility(View.VISIBLE);
                    spin_kit1.setVisibility(View.GONE);
                    break;
                // The unused-app row always shows a fixed "0 MB". No size is measured for it.
                case 2:
                    tv_scaning_nouseapp_size.setText("0 MB");
                    iv_nouseapp_scan_finish.setVisibility(View.VISIBLE);
                    spin_kit2.setVisibility(View.GONE);
                    break;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cpu_cooling_first;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void startScan() {
        // Starts the rotation that the listeners and onKeyDown treat as the "scan in progress"
        // flag. The final scan stage clears it.
        Animation operatingAnim = AnimationUtils.loadAnimation(JunkCleanupAct.this, R.anim.circle_rotate_animation);
        tv_cleanup_scaning.startAnimation(operatingAnim);
        showScanning();
        // The system size lookups run off the UI thread. The later stages are then scheduled from
        // this thread onto mainHandler at 1 and 2 seconds.
        new Thread(new Runnable() {
            @Override
            public void run() {
                //扫描结果分阶段延时显示
                sysCacheSize=SizeUtils.getSysCacheSize(JunkCleanupAct.this);
                logFileSize=SizeUtils.getLogFileSize(JunkCleanupAct.this);
                curAppSize=SizeUtils.getCurAppCacheSize(JunkCleanupAct.this);
                // At this point the total covers only the three system categories. The 1-second
                // stage adds the downloads.
                totalSize=sysCacheSize+logFileSize+curAppSize;
                // The selection starts as the system total, so the three system categories count
                // as selected and download files do not. Example: sizes 10, 5 and 2 give
                // selectedSize 17.
                selectedSize=totalSize;
                Message msg1=new Message();
                msg1.what=1;
                msg1.obj=SizeUtils.formatSize(totalSize);
                scanHandler.sendMessage(msg1);
                // Runs on the main thread after 1 second. It lists the download files, marks the
                // unused-app row done, and sums the file sizes into downloadSize and totalSize.
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(alive){
                            // Replaces the list that buildDownloadItems and the select-all
                            // listener later index into.
                            downloadFiles=SizeUtils.getDownloadFiles();
                            Message msg2=new Message();
                            msg2.what=2;
                            scanHandler.sendMessage(msg2);
                            if(downloadFiles.size()>0){
                                for(DownloadFileBean bean:downloadFiles){
                                    downloadSize+=bean.getSize();
                                }
                            }
                            totalSize+=downloadSize;
                        }
                    }
                },1000);
                // Runs after 2 seconds, after the 1-second stage, and sends the final message that
                // shows the full results.
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(alive){
                            Message msg3=new Message();
                            msg3.what=0;
                            scanHandler.sendMessage(msg3);
                        }
                    }
                },2000);
            }
        }).start();
    }

    @Override
    protected void setListeners() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back is ignored while the scan animation is still attached.
                if(tv_cleanup_scaning.getAnimation()==null){
                    finish();
                }
            }
        });

        tv_onekey_cleanup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleanup proceeds only after the scan has finished and something is selected. In
                // every other case, including a press during the scan, the toast is shown.
                if(tv_cleanup_scaning.getAnimation()==null&&selectedSize>0){
                    // The chosen size is passed through a static field on SizeUtils rather than in
                    // the bundle. The next screen is opened with type 3.
                    SizeUtils.cleanSize=selectedSize;
                    Bundle bundle=new Bundle();
                    bundle.putInt("type",3);
                    openActivity(CpuJwAnimActivity.class,bundle);
                    finish();
                }else{
                    Toast.makeText(JunkCleanupAct.this,"至少选择一个项目！",Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Expands or collapses the system cache sub-items and flips the arrow to match the new
        // visibility.
        ll_sys_cache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ll_sys_cache_item.getVisibility()==View.VISIBLE){
                    ll_sys_cache_item.setVisibility(View.GONE);
                    iv_sys_cache_toggle_arrow.setBackgroundResource(R.drawable.ic_drop_down);
                }else{
                    ll_sys_cache_item.setVisibility(View.VISIBLE);
                    iv_sys_cache_toggle_arrow.setBackgroundResource(R.drawable.ic_drop_up);
                }
            }
        });

        // The tag holds the expanded or collapsed state of the unused-app row. Clicking swaps the
        // tag and the arrow only. No child views are shown or hidden here.
        ll_nouse_app.setTag("expan");
        ll_nouse_app.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ll_nouse_app.getTag().toString().equals("expan")){
                    ll_nouse_app.setTag("merge");
                    iv_nouse_app_toggle_arrow.setBackgroundResource(R.drawable.ic_drop_down);
                }else{
                    ll_nouse_app.setTag("expan");
                    iv_nouse_app_toggle_arrow.setBackgroundResource(R.drawable.ic_drop_up);
                }
            }
        });

        ll_download_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ll_download_item.getVisibility()==View.VISIBLE){
                    ll_download_item.setVisibility(View.GONE);
                    iv_download_toggle_arrow.setBackgroundResource(R.drawable.ic_drop_down);
                }else{
                    ll_download_item.setVisibility(View.VISIBLE);
                    iv_download_toggle_arrow.setBackgroundResource(R.drawable.ic_drop_up);
                }
            }
        });

        // Parent checkbox for the three system sub-items. Checking it adds only the sizes of
        // sub-items that were not already ticked, so nothing is counted twice. Example: sizes 10,
        // 5 and 2 with only the log item ticked (selected 5) gives 5 + 10 + 2 = 17. Unchecking
        // subtracts only the ticked ones.
        cb_sys_cache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(cb_sys_cache.isChecked()){
                    if(!cb_sys_cache_item.isChecked()){
                        cb_sys_cache_item.setChecked(true);
                        selectedSize+=sysCacheSize;
                    }
                    if(!cb_log_file_item.isChecked()){
                        cb_log_file_item.setChecked(true);
                        selectedSize+=logFileSize;
                    }
                    if(!cb_curapp_item.isChecked()){
                        cb_curapp_item.setChecked(true);
                        selectedSize+=curAppSize;
                    }
                    updateSelectedSize();
                }else{
                    if(cb_sys_cache_item.isChecked()){
                        cb_sys_cache_item.setChecked(false);
                        selectedSize-=sysCacheSize;
                    }
                    if(cb_log_file_item.isChecked()){
                        cb_log_file_item.setChecked(false);
                        selectedSize-=logFileSize;
                    }
                    if(cb_curapp_item.isChecked()){
                        cb_curapp_item.setChecked(false);
                        selectedSize-=curAppSize;
                    }
                    updateSelectedSize();
                }
            }
        });

        // Each sub-item adjusts selectedSize by its own size. The parent ends up checked only when
        // all three sub-items are ticked, and any untick clears the parent.
        cb_sys_cache_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(cb_sys_cache_item.isChecked()){
                    selectedSize+=sysCacheSize;
                    if(cb_log_file_item.isChecked()&&cb_curapp_item.isChecked()){
                        cb_sys_cache.setChecked(true);
                    }else{
                        cb_sys_cache.setChecked(false);
                    }
                }else{
                    selectedSize-=sysCacheSize;
                    cb_sys_cache.setChecked(false);
                }
                updateSelectedSize();
            }
        });

        // Same rule as the system cache sub-item, applied to the log file size.
        cb_log_file_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(cb_log_file_item.isChecked()){
                    selectedSize+=logFileSize;
                    if(cb_sys_cache_item.isChecked()&&cb_curapp_item.isChecked()){
                        cb_sys_cache.setChecked(true);
                    }else{
                        cb_sys_cache.setChecked(false);
                    }
                }else{
                    selectedSize-=logFileSize;
                    cb_sys_cache.setChecked(false);
                }
                updateSelectedSize();
            }
        });

        // Same rule as the other two sub-items, applied to this app's cache size.
        cb_curapp_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(cb_curapp_item.isChecked()){
                    selectedSize+=curAppSize;
                    if(cb_log_file_item.isChecked()&&cb_sys_cache_item.isChecked()){
                        cb_sys_cache.setChecked(true);
                    }else{
                        cb_sys_cache.setChecked(false);
                    }
                }else{
                    selectedSize-=curAppSize;
                    cb_sys_cache.setChecked(false);
                }
                updateSelectedSize();
            }
        });

        // Rebuilds selectedSize from scratch rather than adjusting it: the ticked system sub-items
        // plus the whole downloadSize. Example: system sub-items 10 and 2 ticked with downloads
        // totalling 30 gives 42. It then ticks every item checkbox and marks each file true in
        // downloadChecked.
        cb_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(cb_download.isChecked()){
                    selectedSize=0L;
                    if(cb_sys_cache_item.isChecked()){
                        selectedSize+=sysCacheSize;
                    }
                    if(cb_log_file_item.isChecked()){
                        selectedSize+=logFileSize;
                    }
                    if(cb_curapp_item.isChecked()){
                        selectedSize+=curAppSize;
                    }
                    selectedSize+=downloadSize;
                    updateSelectedSize();
                    if(downloadFiles.size()>0){
                        for(int i=0;i<downloadFiles.size();i++){
                            downloadCheckBoxes.get(i).setChecked(true);
                            downloadChecked.put(downloadFiles.get(i).getFileName(),true);
                        }
                    }

                }else{
                    // Unticking recomputes the total from the system sub-items alone, then unticks
                    // every item. When no download files were found, nothing changes.
                    if(downloadFiles.size()>0){
                        selectedSize=0L;
                        if(cb_sys_cache_item.isChecked()){
                            selectedSize+=sysCacheSize;
                        }
                        if(cb_log_file_item.isChecked()){
                            selectedSize+=logFileSize;
                        }
                        if(cb_curapp_item.isChecked()){
                            selectedSize+=curAppSize;
                        }
                        updateSelectedSize();
                        for(int i=0;i<downloadFiles.size();i++){
                            downloadCheckBoxes.get(i).setChecked(false);
                            downloadChecked.put(downloadFiles.get(i).getFileName(),false);
                        }
                    }
                }
            }
        });

    }

    /**
     * Scanning state: progress spinners on, done marks and the results panel hidden.
     */
    private void showScanning(){
        ll_scaning.setVisibility(View.VISIBLE);
        ll_scan_finish.setVisibility(View.GONE);
        iv_sys_cache_scan_finish.setVisibility(View.GONE);
        iv_nouseapp_scan_finish.setVisibility(View.GONE);
        iv_download_scan_finish.setVisibility(View.GONE);
        spin_kit1.setVisibility(View.VISIBLE);
        spin_kit2.setVisibility(View.VISIBLE);
        spin_kit3.setVisibility(View.VISIBLE);
    }

    /**
     * Finished state: hides the scanning panel, shows every done mark, and fades in the results
     * panel over a duration of 1000.
     */
    private void showScanFinish(){
        ll_scaning.setVisibility(View.GONE);
        iv_sys_cache_scan_finish.setVisibility(View.VISIBLE);
        iv_nouseapp_scan_finish.setVisibility(View.VISIBLE);
        iv_download_scan_finish.setVisibility(View.VISIBLE);
        spin_kit1.setVisibility(View.GONE);
        spin_kit2.setVisibility(View.GONE);
        spin_kit3.setVisibility(View.GONE);
        ll_scan_finish.setVisibility(View.VISIBLE);
        LottieLoader.animateShow(ll_scan_finish, 1000);
    }

    /**
     * Clearing the flag makes any scan stage still waiting on mainHandler skip its work.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        alive=false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false without calling the superclass means Back does not close the screen
        // while the scan animation is attached.
        if(keyCode==KeyEvent.KEYCODE_BACK&&tv_cleanup_scaning.getAnimation()!=null){
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Builds one row per download file and resets the matching checkbox list and maps. With no
     * files it does nothing, so the download area stays as it was.
     */
    private void buildDownloadItems(){
        if(downloadFiles.size()>0){
            ll_download_item.removeAllViews();
            downloadCheckBoxes.clear();
            downloadChecked.clear();
            for(final DownloadFileBean bean:downloadFiles){
                View itemView=getLayoutInflater().inflate(R.layout.item_download,null);
                TextView tv_download_item_size=itemView.findViewById(R.id.tv_download_item_size);
                TextView tv_download_item_name=itemView.findViewById(R.id.tv_download_item_name);
                final CheckBox cb_download_item=itemView.findViewById(R.id.cb_download_item);
                // The file name in the tag is the key into downloadChecked and downloadSizes.
                cb_download_item.setTag(bean.getFileName());
                cb_download_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(cb_download_item.isChecked()){
                            downloadChecked.put(cb_download_item.getTag().toString(),true);
                            selectedSize+=downloadSizes.get(cb_download_item.getTag().toString());
                            updateSelectedSize();
                        }else{
                            downloadChecked.put(cb_download_item.getTag().toString(),false);
                            selectedSize-=downloadSizes.get(cb_download_item.getTag().toString());
                            updateSelectedSize();
                        }
                        // The parent download checkbox is ticked only when no file is still marked
                        // false.
                        if(downloadChecked.containsValue(false)){
                            cb_download.setChecked(false);
                        }else{
                            cb_download.setChecked(true);
                        }
                    }
                });
                // Each file starts unticked, matching the starting selection, which leaves out
                // downloads.
                downloadSizes.put(bean.getFileName(),bean.getSize());
                downloadChecked.put(bean.getFileName(),false);
                downloadCheckBoxes.add(cb_download_item);
                tv_download_item_name.setText(bean.getFileName());
                tv_download_item_size.setText(SizeUtils.formatSize(bean.getSize()));
                ll_download_item.addView(itemView,LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
            }
        }
    }

    /**
     * Shows the current selectedSize in the "已选择" (selected) label. Every listener calls it after
     * changing the sum.
     */
    private void updateSelectedSize(){
        tv_selected_file_size.setText("已选择 "+SizeUtils.formatSize(selectedSize));
    }

}
