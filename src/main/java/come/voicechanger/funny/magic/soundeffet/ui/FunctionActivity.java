/*
 * Builds one row per recorded voice by parsing its file name, then lets the adapter's listeners
 * drive playback, sharing and deletion. Row state lives in the entities: select opens a row's
 * actions, and playing marks the row whose file is sounding. Each change is shown by redrawing the
 * whole list. togglePlay, stopPlaying and delete keep player and playingEntity in step, so at most
 * one file plays at a time, and onStop releases the player.
 */
package come.voicechanger.funny.magic.soundeffet.ui;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.ads.player.RecyclerLayoutHelper;

import come.voicechanger.funny.magic.soundeffet.R;
import come.voicechanger.funny.magic.soundeffet.core.entity.FileFolderEntity;
import come.voicechanger.funny.magic.soundeffet.utils.StorageUtil;
import come.voicechanger.funny.magic.soundeffet.utils.VoiceUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Saved voices: one row per file that StorageUtil.createVoiceFilePath named, to play, share or
 * delete; the settings entry sits in the toolbar.
 */
public class FunctionActivity extends BaseActivity {
    // <voice name>_<save ms>_<take ms>_<effect>.wav
    private static final Pattern VOICE_FILE = Pattern.compile("(.*)_(\\d+)_(\\d+)_(\\d+)\\.wav");

    private Toolbar toolbar;
    private ImageView settingImage;
    private RecyclerView recyclerView;

    /**
     * These two are the active player and the entity it plays. Both are null when nothing plays,
     * and stopPlaying() clears them together.
     */
    private MediaPlayer player;
    private FileFolderEntity playingEntity;

    @Override
    protected void initView(Bundle savedInstanceState) {
        this.toolbar = findViewById(R.id.toolbar_function);
        this.settingImage = findViewById(R.id.image_setting);
        this.recyclerView = findViewById(R.id.recycler_function);

        // The adapter is the one from BaseActivity.getAdapter(), which initData fills.
        RecyclerLayoutHelper.setupLayout(this, this.recyclerView, this.getAdapter(), 1);
    }

    @Override
    protected void initData() {
        List<FileFolderEntity> list = new ArrayList<FileFolderEntity>();
        for (File file : StorageUtil.listVoiceFiles()) {
            // Names that do not fit the pattern are skipped. The greedy first group keeps
            // underscores in the name, so "My_Kid_1700000000000_4500_3.wav" gives name "My_Kid",
            // save time 1700000000000, take time 4500 and effect 3.
            Matcher matcher = VOICE_FILE.matcher(file.getName());
            if (!matcher.matches()) {
                continue;
            }
            FileFolderEntity entity = new FileFolderEntity();
            entity.setFilePath(file.getAbsolutePath());
            entity.setFileName(matcher.group(1));
            // A digit run too large for a long throws NumberFormatException here and stops the
            // whole load.
            entity.setSaveTime(Long.parseLong(matcher.group(2)));
            entity.setRecordTime(Long.parseLong(matcher.group(3)));
            int effect = Integer.parseInt(matcher.group(4));
            // An effect number past the end of the icon table leaves the icon unset, but the file
            // is still listed.
            if (effect < VoiceUtil.voiceIcons.length) {
                entity.setIconResId(VoiceUtil.voiceIcons[effect]);
            }
            list.add(entity);
        }
        // The rows are added after any rows the adapter already holds.
        this.getAdapter().addData(list);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        this.toolbar.setNavigationOnClickListener((view) -> {
            finish();
        });
        this.settingImage.setOnClickListener((view) -> {
            startActivity(new Intent(this, SettingActivity.class));
        });
        // A tap opens the row's actions and closes those of any other row.
        this.getAdapter().setOnItemClickListener((holder, view, item, position) -> {
            FileFolderEntity entity = (FileFolderEntity) item;
            // This is read before the loop resets every row. Tapping an open row therefore closes
            // it: open becomes false, and no row stays open.
            boolean open = !entity.isSelect();
            // Every item is cast, so the list must hold only FileFolderEntity.
            for (Object other : this.getAdapter().data) {
                ((FileFolderEntity) other).setSelect(false);
            }
            entity.setSelect(open);
            this.getAdapter().notifyDataSetChanged();
        });
        // Which views fire the child listeners is up to the row holder. Here a child long click
        // shares the file and a child click deletes it.
        this.getAdapter().setOnItemLongClickListener((holder, view, item, position) -> {
            togglePlay((FileFolderEntity) item);
        });
        this.getAdapter().setOnItemChildLongClickListener((holder, view, item, position) -> {
            share((FileFolderEntity) item);
        });
        this.getAdapter().setOnItemChildClickListener((holder, view, item, position) -> {
            delete((FileFolderEntity) item);
        });
    }

    private void togglePlay(FileFolderEntity entity) {
        // The flag is read before stopPlaying() clears it. A long press on the playing row only
        // stops it. On any other row it stops the current file and starts this one.
        boolean wasPlaying = entity.isPlaying();
        stopPlaying();
        if (!wasPlaying) {
            try {
                this.player = new MediaPlayer();
                this.player.setDataSource(entity.getFilePath());
                // When the file ends the player is released, so the row's playing mark clears
                // without a tap.
                this.player.setOnCompletionListener((mp) -> stopPlaying());
                // prepare() is synchronous and runs on the UI thread. An unreadable path lands in
                // the catch, where stopPlaying() releases the half-made player; playingEntity is
                // still null then, so no row stays marked.
                this.player.prepare();
                this.player.start();
                this.playingEntity = entity;
                entity.setPlaying(true);
            } catch (IOException e) {
                e.printStackTrace();
                stopPlaying();
            }
        }
        // The list is redrawn even when stopPlaying() already did so, so that the new playing mark
        // shows.
        this.getAdapter().notifyDataSetChanged();
    }

    private void stopPlaying() {
        // Each part is checked on its own, so a call with nothing playing changes nothing.
        if (this.player != null) {
            this.player.release();
            this.player = null;
        }
        if (this.playingEntity != null) {
            this.playingEntity.setPlaying(false);
            this.playingEntity = null;
            this.getAdapter().notifyDataSetChanged();
        }
    }

    private void share(FileFolderEntity entity) {
        // The authority is the package name plus ".fileprovider". It must match a FileProvider
        // declared for this path, or getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(entity.getFilePath()));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("audio/wav");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // The read grant lets the receiving app open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, entity.getFileName()));
    }

    private void delete(FileFolderEntity entity) {
        // Playback is stopped first, so the player is not left reading a file that is being
        // removed. The row is removed even if File.delete() returns false.
        if (entity == this.playingEntity) {
            stopPlaying();
        }
        new File(entity.getFilePath()).delete();
        this.getAdapter().data.remove(entity);
        this.getAdapter().notifyDataSetChanged();
    }

    @Override
    protected void onStop() {
        // Leaving the screen releases the player and clears the playing mark, so playback does not
        // go on unseen.
        stopPlaying();
        super.onStop();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_function;
    }
}
