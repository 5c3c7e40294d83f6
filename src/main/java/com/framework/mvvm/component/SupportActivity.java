package com.framework.mvvm.component;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Root of the framework's activities.
 */
public class SupportActivity extends AppCompatActivity {
}
