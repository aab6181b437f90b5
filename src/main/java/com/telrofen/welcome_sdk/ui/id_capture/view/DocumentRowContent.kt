/*
 * Renders one row of the accepted-documents list as a composable indexed by position. The document
 * at that index supplies an icon and a title string, which sit in a padded horizontal row between
 * two 20dp vertical spacers. A divider follows the row unless the index is the last one. That
 * check uses the documents in documentsState rather than items.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.commons.theme.AppTheme
import com.telrofen.welcome_sdk.data.remote.beans.AcceptedDocument
import com.telrofen.welcome_sdk.ui.id_capture.AcceptedDocumentsUiState

class DocumentRowContent(
  private val items: List<AcceptedDocument>,
  private val documentsState: AcceptedDocumentsUiState,
) : @Composable (LazyItemScope, Int) -> Unit {
  @Composable
  override fun invoke(
    scope: LazyItemScope,
    index: Int,
  ) {
    // This throws IndexOutOfBoundsException when index falls outside items, so the caller's item
    // count must not exceed items.size.
    val current = items[index]
    Spacer(modifier = Modifier.height(20.dp))
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 20.dp),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.CenterVertically,
    ) {
      Image(
        painter = painterResource(id = current.iconRes()),
        contentDescription = null,
        modifier = Modifier.size(20.dp),
      )
      Spacer(modifier = Modifier.width(8.dp))
      Text(
        text = stringResource(id = current.titleRes()),
        modifier = Modifier.fillMaxWidth(),
        overflow = TextOverflow.Ellipsis,
        style = AppTheme.typography().bodyStyle(),
      )
    }
    Spacer(modifier = Modifier.height(20.dp))
    // Divider between rows, none after the last document.
    if (index < documentsState.acceptedDocuments.lastIndex) {
      // With three accepted documents lastIndex is 2, so dividers appear under rows 0 and 1 only.
      // An empty list gives lastIndex -1 and no divider.
      HorizontalDivider(
        thickness = 1.dp,
        color = AppTheme.colors().borderPrimary,
      )
    }
  }
}
