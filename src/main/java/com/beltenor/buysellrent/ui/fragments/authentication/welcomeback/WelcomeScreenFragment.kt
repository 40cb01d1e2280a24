package com.beltenor.buysellrent.ui.fragments.authentication.welcomeback

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.beltenor.buysellrent.R

/**
 * Greets the user who has just signed in, by the name the sign-in set in userName.
 */
class WelcomeScreenFragment : Fragment() {

    companion object {
        var userName: String? = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return TextView(inflater.context).apply {
            id = R.id.tv_welcome
            gravity = Gravity.CENTER
            textSize = 22f
            text = getString(R.string.welcome_back, userName ?: "")
        }
    }
}
