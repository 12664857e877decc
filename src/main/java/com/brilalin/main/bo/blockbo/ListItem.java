package com.brilalin.main.bo.blockbo;

/**
 * Base of the product categories.
 */
public class ListItem {
}
