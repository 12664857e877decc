/*
 * Title and optional flag, both read-only text; optional is not parsed here, so callers compare
 * its string.
 */
package com.brilalin.main.blocbo;

/**
 * A module switched on for a shop, matched by its title; optional is kept as text.
 */
public class Module {
    private String title;
    private String optional;

    public String getTitle() {
        return title;
    }

    public String getOptional() {
        return optional;
    }
}
