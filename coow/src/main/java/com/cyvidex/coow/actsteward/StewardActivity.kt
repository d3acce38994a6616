/*
 * Shows a screen with a single text input and a counter that is refreshed on every edit to read
 * the current length over 200. Title, layout and presenter are supplied through the base
 * activity's hooks, and the listener is attached once in initData.
 */
package com.cyvidex.coow.actsteward

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.mss.R

class StewardActivity : BaseTitleActivity<StewardPresenter>(),StewardView {
    override fun getTitleText(): String {
        return "管家帮忙"
    }

    override fun getLayoutId(): Int = R.layout.activity_steward

    /**
     * Left empty because every setup step, including the listener, happens in initData.
     */
    override fun initView() {
    }

    override fun initData(bundle: Bundle?) {
        // Only onTextChanged does work; the other two callbacks exist because TextWatcher requires
        // them.
        findViewById<EditText>(R.id.etInput).addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs on every edit, so the counter tracks the current length; 45 characters
                // shows "45/200".
                findViewById<TextView>(R.id.tvNum).text = s!!.length.toString() + "/200"
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    /**
     * The presenter is built with this activity as its argument.
     */
    override fun createPresenter(): StewardPresenter {
        return StewardPresenter(this)
    }
}
