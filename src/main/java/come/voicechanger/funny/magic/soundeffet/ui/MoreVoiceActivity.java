/*
 * Lists every effect from VoiceUtil in a RecyclerView and plays the tapped one over the recording
 * whose path and duration MainHomeActivity passed as extras. handleIntent reads the extras,
 * initData builds and creates an engine over them and fills the list, and onStart and onStop start
 * and stop that engine. A save uses the effect index plus 100. When onFinished reports such an id,
 * the engine is destroyed, FlagHolder is raised so the home screen clears its ready state on
 * resume, and the page closes.
 */
package come.voicechanger.funny.magic.soundeffet.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.dravoria.voicechanger.AudioController;
import com.dravoria.voicechanger.MainActivity;
import com.ads.player.FlagHolder;
import com.ads.player.RecyclerLayoutHelper;

import come.voicechanger.funny.magic.soundeffet.R;
import come.voicechanger.funny.magic.soundeffet.core.entity.VoiceEntity;
import come.voicechanger.funny.magic.soundeffet.rv.adapter.BaseRvAdapter;
import come.voicechanger.funny.magic.soundeffet.rv.adapter.CommonViewHolder;
import come.voicechanger.funny.magic.soundeffet.utils.VoiceUtil;

import java.util.ArrayList;
import java.util.List;

public class MoreVoiceActivity extends BaseActivity implements MainActivity.PlaybackListener {
    private Toolbar toolbar;
    private ImageView saveImage;
    private RecyclerView recyclerView;

    private AudioController voiceEngine;
    /**
     * Null when the extra is absent.
     */
    private String recordPath;
    /**
     * 0 ms when the extra is absent.
     */
    private long recordTime;
    private ProgressDialog savingDialog;
    /**
     * Adapter position of the highlighted item, -1 before any tap; used to clear the old highlight
     * and to ignore a repeat tap.
     */
    private int selectedPosition = -1;
    /**
     * Null until the first tap, so saveVoice does nothing and shows no dialog before an item is
     * chosen.
     */
    private VoiceEntity selectedVoice = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // Reads from getIntent(), not from the intent parameter.
        this.recordPath = this.getIntent().getStringExtra("record_file_path");
        this.recordTime = this.getIntent().getLongExtra("record_file_time", 0L);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        this.toolbar = findViewById(R.id.toolbar_more_voice);
        this.saveImage = findViewById(R.id.image_more_voice_save);
        this.recyclerView = findViewById(R.id.recycler_more_voice);

        RecyclerLayoutHelper.setupLayout(this, this.recyclerView, this.getAdapter(), 3);
    }

    @Override
    protected void initData() {
        // Built over the passed path without checking it; MainHomeActivity opens this page only
        // after confirming the file exists.
        this.voiceEngine = new MainActivity(this, this.recordPath, this.recordTime, this);
        this.voiceEngine.create();
        this.loadVoiceList();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        this.getAdapter().setOnItemClickListener(new BaseRvAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(CommonViewHolder holder, View view, Object item, int position) {
                if (item instanceof VoiceEntity) {
                    // A repeat tap on the highlighted item returns early, so it neither replays
                    // nor rebinds the list.
                    if (MoreVoiceActivity.this.selectedPosition == position) {
                        return;
                    }

                    VoiceEntity voice = (VoiceEntity) item;
                    voice.setSelect(true);
                    MoreVoiceActivity.this.selectedVoice = voice;
                    // The old highlight is cleared by position with a range check, and the whole
                    // list is then rebound.
                    if (MoreVoiceActivity.this.selectedPosition >= 0 && MoreVoiceActivity.this.selectedPosition < MoreVoiceActivity.this.getAdapter().data.size()) {
                        ((VoiceEntity) MoreVoiceActivity.this.getAdapter().data.get(MoreVoiceActivity.this.selectedPosition)).setSelect(false);
                    }

                    MoreVoiceActivity.this.selectedPosition = position;
                    MoreVoiceActivity.this.getAdapter().notifyDataSetChanged();

                    try {
                        // The entity index is its VoiceUtil array position, so the fifth item has
                        // index 4 and plays engine id 4.
                        if (MoreVoiceActivity.this.voiceEngine != null && MoreVoiceActivity.this.selectedVoice != null && MoreVoiceActivity.this.selectedVoice.getIndex() >= 0) {
                            MoreVoiceActivity.this.voiceEngine.play(MoreVoiceActivity.this.selectedVoice.getIndex());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        });
        this.saveImage.setOnClickListener((view) -> {
            saveVoice(view);
        });
        this.toolbar.setNavigationOnClickListener((view) -> {
            closePage(view);
        });
    }

    private void saveVoice(View view) {
        try {
            if (this.voiceEngine != null && this.selectedVoice != null) {
                this.showSavingDialog();
                // Same save id as the home screen: effect index plus 100. Nothing is saved, and
                // no dialog shown, until an item has been chosen.
                this.voiceEngine.save(this.selectedVoice.getIndex() + 100, this.selectedVoice.getVoiceName(), this.recordTime);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void closePage(View view) {
        this.finish();
    }

    public void showSavingDialog() {
        if (this.savingDialog == null) {
            this.savingDialog = ProgressDialog.show(this, "", this.getString(R.string.saving));
        }

        if (this.savingDialog != null && !this.savingDialog.isShowing()) {
            this.savingDialog.show();
        }
    }

    /**
     * Builds one entity per icon, with index i and the name and icon at position i, so voiceNames
     * needs at least as many entries as voiceIcons.
     */
    private void loadVoiceList() {
        List<VoiceEntity> list = new ArrayList<VoiceEntity>();

        for (int i = 0; i < VoiceUtil.voiceIcons.length; ++i) {
            VoiceEntity entity = new VoiceEntity();
            entity.setIndex(i);
            entity.setVoiceName(this.getString(VoiceUtil.voiceNames[i]));
            entity.setVoiceResId(VoiceUtil.voiceIcons[i]);
            list.add(entity);
        }

        this.getAdapter().addData(list);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (this.voiceEngine != null) {
            this.voiceEngine.start();
        }
    }

    @Override
    protected void onStop() {
        // Stops the engine before super.onStop, the reverse of the home screen's order.
        if (this.voiceEngine != null) {
            this.voiceEngine.stop();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.voiceEngine != null) {
            this.voiceEngine.destroy();
        }
    }

    @Override
    public void onFinished(int soundId) {
        // Playbacks finishing are ignored. The flag is set before finish so that
        // MainHomeActivity's onResume sees it on return.
        if (soundId >= 100) {
            if (this.savingDialog != null && this.savingDialog.isShowing()) {
                this.savingDialog.dismiss();
                this.savingDialog = null;
            }
            Toast.makeText(this, this.getString(R.string.save_success), Toast.LENGTH_SHORT).show();
            if (this.voiceEngine != null) {
                this.voiceEngine.destroy();
            }

            FlagHolder.getInstance().setEnabled(true);
            this.finish();
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_more_voice;
    }
}
