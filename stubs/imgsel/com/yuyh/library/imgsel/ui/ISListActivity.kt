// Stand-in for the ISNav image selector (see ISNav): lists the image files of the pictures folder
// (the app's own, then the shared one); a tap returns its path under "result".
package com.yuyh.library.imgsel.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.widget.ArrayAdapter
import android.widget.ListView
import java.io.File

class ISListActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra(EXTRA_TITLE)
        val images = listOfNotNull(
            getExternalFilesDir(Environment.DIRECTORY_PICTURES),
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        ).flatMap { it.listFiles()?.toList() ?: emptyList() }
            .filter { it.isFile && it.extension.lowercase() in IMAGE_EXTENSIONS }
            .sortedByDescending(File::lastModified)
        val listView = ListView(this)
        listView.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, images.map { it.name })
        listView.setOnItemClickListener { _, _, position, _ ->
            setResult(RESULT_OK, Intent().putStringArrayListExtra("result", arrayListOf(images[position].absolutePath)))
            finish()
        }
        setContentView(listView)
    }

    companion object {
        const val EXTRA_TITLE = "title"
        private val IMAGE_EXTENSIONS = setOf("jpg", "jpeg", "png", "webp", "bmp")
    }
}
