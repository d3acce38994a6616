package com.cyvidex.coow.actapplypass

/** The pass application screen as its presenter sees it: nothing is shown from outside. */
interface ApplyPassView
