package com.cyvidex.coow.actdegree

/** The screen as its presenter sees it. */
interface DegreeView
