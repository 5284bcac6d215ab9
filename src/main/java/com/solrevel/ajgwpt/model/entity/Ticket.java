/*
 * A Serializable type with no fields, so it carries no data as declared.
 */
package com.solrevel.ajgwpt.model.entity;

import java.io.Serializable;

public class Ticket implements Serializable {
}
