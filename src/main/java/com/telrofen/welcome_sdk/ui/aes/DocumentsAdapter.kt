/*
 * Shows a count of documents as numbered rows, and holds no document data itself. The owner sets
 * the row count through updatedNumberOfDocs. Each row shows a title counted from one and an
 * underlined view link. Tapping the link sends the row's zero-based position to the callback given
 * at construction.
 */
package com.telrofen.welcome_sdk.ui.aes

import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.binding.AesDocsRvItemBinding

internal class DocumentsAdapter(private var documentCount: Int = 0,
                                private val onViewDocumentClicked: (position: Int) -> Unit) : RecyclerView.Adapter<DocumentsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = AesDocsRvItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        return ViewHolder(binding, onViewDocumentClicked)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    fun updatedNumberOfDocs(number: Int) {
        // Skips the full refresh when the count has not changed, so repeated calls with the same
        // number do not rebind every row.
        if (documentCount != number) {
            documentCount = number
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return documentCount
    }

    class ViewHolder(private val binding: AesDocsRvItemBinding,
                     private val onDocumentClicked: (position: Int) -> Unit): RecyclerView.ViewHolder(binding.rootLayout) {

        fun bind(position: Int) {
            val context = binding.rootLayout.context
            // Titles count from one, so position 0 is shown as document 1.
            binding.contractNameTv.text = context.getString(R.string.onboard_sdk_aes_documents_list_item_title, position + 1)

            val string = SpannableString(context.getString(R.string.onboard_sdk_aes_documents_list_item_view_doc))
            // Underlines the whole link text, from index 0 to its end.
            string.setSpan(UnderlineSpan(), 0, string.length, 0)
            binding.viewDocTv.text = string

            // The listener keeps the position passed to this bind call and is replaced whenever
            // the row is bound again.
            binding.viewDocTv.setOnClickListener {
                onDocumentClicked(position)
            }
        }
    }

}
