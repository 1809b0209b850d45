// Stand-in for QMUI's arch module (com.qmuiteam:arch is not served): the members this app calls.
package com.qmuiteam.qmui.arch

import androidx.appcompat.app.AppCompatActivity

open class QMUIFragmentActivity : AppCompatActivity()
