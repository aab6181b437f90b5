/*
 * Shows a number of document rows without holding the documents themselves. Each row has a
 * one-based title and an underlined view link that passes its zero-based position to the caller's
 * callback. The row count changes only through updateNumberOfDocs.
 */
package com.telrofen.welcome_sdk.ui.qes

import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.binding.AesDocsRvItemBinding

internal class QESDocumentsAdapter(
    private var numberOfDocs: Int = 0,
    private val onViewDocumentClicked: (index: Int) -> Unit) : RecyclerView.Adapter<QESDocumentsAdapter.ViewHolder>() {

    internal class ViewHolder(
        private val binding: AesDocsRvItemBinding,
        private val onViewDocumentClicked: (index: Int) -> Unit) : RecyclerView.ViewHolder(binding.root) {

        fun bind(index: Int) {
            val context = binding.root.context

            // Titles are one-based, so position 0 shows as document 1.
            binding.contractNameTv.setText(context.getString(R.string.onboard_sdk_qes_documents_list_item_title, index + 1))

            val viewDocuments = context.getString(R.string.onboard_sdk_qes_documents_list_item_view_doc)
            val viewDocumentsSpannable = SpannableString(viewDocuments)


            // The underline spans the whole string, from 0 to its length.
            viewDocumentsSpannable.setSpan(UnderlineSpan(),
                0,
                viewDocumentsSpannable.length,
                0)

            binding.viewDocTv.setText(viewDocumentsSpannable)
            // The listener captures this bind's index, so a rebound holder reports its new
            // position.
            binding.viewDocTv.setOnClickListener { onViewDocumentClicked(index) }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int): ViewHolder {
        val binding = AesDocsRvItemBinding.inflate(LayoutInflater.from(parent.context), parent)

        return ViewHolder(binding, onViewDocumentClicked)
    }

    override fun getItemCount(): Int = numberOfDocs

    fun updateNumberOfDocs(number: Int) {
        // A repeated or negative count is ignored, so no needless full refresh runs.
        if (numberOfDocs == number || number < 0)
            return

        numberOfDocs = number
        // The whole list is rebound because rows carry no identity to compare.
        notifyDataSetChanged()
    }
}
