package com.brilalin.main.bo;

/**
 * A TPOSM category: an id and a title.
 */
public class TposmCategory extends Items {
}
