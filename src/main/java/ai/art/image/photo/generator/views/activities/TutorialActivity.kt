package ai.art.image.photo.generator.views.activities

import ai.art.image.photo.generator.R
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import base.ActivityHost
import utils.applyWindowStyle

/**
 * How to use: the steps from prompt to saved result, opened from the settings how-to button. Back
 * (the arrow or the system back) closes it.
 */
class TutorialActivity : ActivityHost() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_tutorial)
        val root = findViewById<View>(android.R.id.content)!!
        ViewCompat.setOnApplyWindowInsetsListener(root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        applyWindowStyle(window, this)
        findViewById<View>(R.id.btnTutorialBack)!!.setOnClickListener { finish() }
    }
}
