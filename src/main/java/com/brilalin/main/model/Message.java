package com.brilalin.main.model;

/**
 * Status message from the server, {"id": int, "title": "...", "description": "..."}, filled by Gson
 * or by MessageFactory; the same body as bo.Message, under the name the model package uses.
 */
public class Message extends com.brilalin.main.bo.Message {
}
