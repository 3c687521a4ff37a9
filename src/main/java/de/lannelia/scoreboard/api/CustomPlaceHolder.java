/*
 * Pairs a placeholder token with the OnRequest callback that supplies its per-player replacement
 * text.
 */
package de.lannelia.scoreboard.api;

import de.lannelia.scoreboard.api.interfaces.OnRequest;

public class CustomPlaceHolder {

    private String placeHolder;
    private OnRequest handler;

    public CustomPlaceHolder(String placeHolder, OnRequest handler) {
        // The constructor wraps the name, so "coins" matches "%coins%"; setPlaceHolder stores its
        // argument unchanged, without adding percent signs.
        this.placeHolder = "%" + placeHolder + "%";
        this.handler = handler;
    }

    public String getPlaceHolder() {
        return placeHolder;
    }

    public void setPlaceHolder(String placeHolder) {
        this.placeHolder = placeHolder;
    }

    public OnRequest getHandler() {
        return handler;
    }

    public void setHandler(OnRequest handler) {
        this.handler = handler;
    }


}
