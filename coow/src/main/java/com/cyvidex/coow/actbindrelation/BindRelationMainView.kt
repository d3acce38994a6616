package com.cyvidex.coow.actbindrelation

/** The screen as its presenter sees it. */
interface BindRelationMainView
