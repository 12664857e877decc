package com.brilalin.main.blocbo;

/**
 * Plain id and title pair, also the base of the categories.
 */
public class ListItem extends Items {
}
