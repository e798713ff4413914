/*
 * Adapts any () -> Unit action to a View click handler, ignoring the clicked view.
 */
package app.maps.action

import android.view.View

class InvokeClickListener(private val action: () -> Unit) : View.OnClickListener {
    override fun onClick(v: View?) = action()
}
