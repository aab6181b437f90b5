package com.soltezo.quest.custom;

/**
 * The clear listener of a labelled field, under the name some screens implement.
 */
public interface LabelClearListener extends ClearListener {
}
