package com.cyvidex.coow.fragmsg

/** The messages tab (MsgFragment) as its presenter sees it. */
interface MsgView
