package com.cyvidex.coow.actownerideas

/** The screen as its presenter sees it. */
interface OwnerIdeasView
