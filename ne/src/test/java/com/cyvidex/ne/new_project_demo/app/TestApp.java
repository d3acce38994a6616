package com.cyvidex.ne.new_project_demo.app;

import com.cyvidex.ne.new_project_demo.Backend;

/** Robolectric makes this instead of App in tests ("Test" + the manifest's name): the replacement runs before the app does. */
public class TestApp extends App {

    static {
        Backend.SERVER.url();
    }
}
