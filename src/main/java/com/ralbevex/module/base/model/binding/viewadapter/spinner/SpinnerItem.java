package com.ralbevex.module.base.model.binding.viewadapter.spinner;

/**
 * An entry of a choice list: the key that is sent and the text that is shown.
 */
public interface SpinnerItem {

    String getKey();

    String getValue();
}
