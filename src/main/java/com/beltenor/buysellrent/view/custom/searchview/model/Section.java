/*
 * A header row that carries only a name.
 */
package com.beltenor.buysellrent.view.custom.searchview.model;

public class Section extends BaseElement {
    public Section(String name) {
        super(name);
    }
}
