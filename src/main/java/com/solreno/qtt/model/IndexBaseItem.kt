/*
 * Empty marker interface that gives index list entries one shared type.
 */
package com.solreno.qtt.model

interface IndexBaseItem
