package com.cyvidex.coow.actdyfc

/** The screen as its presenter sees it. */
interface DyfcView
