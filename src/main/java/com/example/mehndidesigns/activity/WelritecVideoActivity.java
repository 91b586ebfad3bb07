package com.example.mehndidesigns.activity;

import app.welritec.adapter.VideoListAdapter;
import app.core.PreferenceStore;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.mehndidesigns.model.WelritecTheme;
import com.google.gson.Gson;
import com.mahendisimulatorapp.happymodssdesign.R;

import java.util.ArrayList;

public final class WelritecVideoActivity extends AppCompatActivity {

    public RecyclerView rv_welritec_theme;
    public ImageView ivBack;
    public String welritecDirPath;
    public PreferenceStore dbHelper;
    public VideoListAdapter adapter;
    public ArrayList<WelritecTheme> themes = new ArrayList<>();

    public ImageView getIvBack() {
        return ivBack;
    }

    public RecyclerView getRv_welritec_theme() {
        return rv_welritec_theme;
    }

    public void setIvBack(ImageView ivBack) {
        this.ivBack = ivBack;
    }

    public void setRv_welritec_theme(RecyclerView rv_welritec_theme) {
        this.rv_welritec_theme = rv_welritec_theme;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Reads the theme list from the intent and shows it in a two-column grid.
     *
     * @param savedInstanceState the saved instance state from a previous session
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);

        rv_welritec_theme = findViewById(R.id.rv_welritec_theme);
        ivBack = findViewById(R.id.ivBack);
        Intent intent = getIntent();
        welritecDirPath = getFilesDir() + "/Welritec";
        dbHelper = PreferenceStore.getInstance(this);
        // The THEMES extra must hold a JSON array of WelritecTheme. ThemeListTypeToken keeps the
        // element type, so Gson builds WelritecTheme objects instead of maps. If the extra is
        // missing, Gson returns null and themes becomes null.
        themes = new Gson().fromJson(intent.getStringExtra("THEMES"),
                new ThemeListTypeToken(

                ).getType());

        adapter = new VideoListAdapter(this, themes);
        // The grid shows two equal columns per row.
        rv_welritec_theme.setLayoutManager(new GridLayoutManager(this, 2));
        rv_welritec_theme.setAdapter(adapter);

        ivBack.setOnClickListener(v -> onBackPressed());


    }
}
