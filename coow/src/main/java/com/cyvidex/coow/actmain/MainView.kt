package com.cyvidex.coow.actmain

/** The main screen (tabs) as its presenter sees it: the tabs load their own data. */
interface MainView
