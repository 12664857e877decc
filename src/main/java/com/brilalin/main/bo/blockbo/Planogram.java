package com.brilalin.main.bo.blockbo;

/**
 * Planogram entry of a channel. No member of it is read.
 */
public class Planogram {
}
