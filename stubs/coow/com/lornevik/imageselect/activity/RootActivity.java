// Stand-in for the maker's image-selector library (not served): the base of its screens.
package com.lornevik.imageselect.activity;

import androidx.appcompat.app.AppCompatActivity;

public class RootActivity extends AppCompatActivity {
}
