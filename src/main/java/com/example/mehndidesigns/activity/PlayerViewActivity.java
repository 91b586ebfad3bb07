/*
 * Plays a video full-screen: onCreate inflates the binding, builds a stream URI by appending the
 * "BUNDLE" intent extra to a fixed base address, wires a MediaController to the VideoView and
 * starts playback, while the back image runs the default back navigation.
 */
package com.example.mehndidesigns.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import ui.binding.PlayerViewBinding;

import com.mahendisimulatorapp.happymodssdesign.R;

public final class PlayerViewActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public PlayerViewBinding binding;

    public PlayerViewBinding getBinding() {
        return binding;
    }

    public void setBinding(PlayerViewBinding binding) {
        this.binding = binding;
    }

    /**
     * Plays the video named in the intent with a media controller attached.
     *
     * @param savedInstanceState the saved instance state from a previous session
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PlayerViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        // When the extra is absent this is null, and string concatenation then appends the literal
        // text "null" to the address.
        String bundle = intent.getStringExtra("BUNDLE");

        VideoView videoView = findViewById(R.id.VideoView);
        videoView.setVideoURI(Uri.parse("https://videos.example/fullscreen/bundle/" + bundle));
        MediaController mediaController = new MediaController(this);
        // The anchor positions the controller bar, and setMediaPlayer lets its play, pause and
        // seek buttons drive this VideoView.
        mediaController.setAnchorView(videoView);
        mediaController.setMediaPlayer(videoView);
        videoView.setMediaController(mediaController);
        videoView.start();


        binding.backImage.setOnClickListener(view -> onBackPressed());
    }
}
