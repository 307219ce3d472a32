package com.ixrevan.sns.internal.core.presentation.form.model

/** One form field: its item, and for a choice field the items to pick from. */
data class FormItem(val sectionId: String, val item: Item, val options: List<Item> = emptyList()) {
    data class Item(val id: String?, val title: String?)
}
