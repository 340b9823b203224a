package tr.com.sysabex.ui.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

/** The main screen's tab bar (layout id tl_main_tab); the screen adds its tabs itself. */
class MainTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TabLayout(context, attrs)
