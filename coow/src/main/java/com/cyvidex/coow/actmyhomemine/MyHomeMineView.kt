package com.cyvidex.coow.actmyhomemine

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import com.cyvidex.coow.actmqmyrecord.PublicOpinionRecordActivity
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.mss.R

/** The screen as its presenter sees it. */
interface MyHomeMineView {

}
