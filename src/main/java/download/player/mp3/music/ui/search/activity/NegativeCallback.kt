/*
 * Dialog button callback whose negative action dismisses the dialog it was pressed on, and nothing
 * else.
 */
package download.player.mp3.music.ui.search.activity

import com.afollestad.materialdialogs.MaterialDialog

class NegativeCallback : MaterialDialog.ButtonCallback(){
    override fun onNegative(dialog: MaterialDialog?) {
        dialog?.dismiss()
    }
}
