// Stand-in for NiceDialog (not served): binds the views of a NiceDialog's layout.
package com.othershe.nicedialog;

public abstract class ViewConvertListener {

    protected abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);
}
