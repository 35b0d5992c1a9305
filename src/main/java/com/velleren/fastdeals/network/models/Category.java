package com.velleren.fastdeals.network.models;

/**
 * Only named as the element type of a list that the search dialog hands to its section adapter;
 * the entries shown there are MainCategory objects.
 */
public class Category {
}
