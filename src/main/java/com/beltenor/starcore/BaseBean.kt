package com.beltenor.starcore

import java.io.Serializable

/**
 * Common base for objects handed back by a web-service call. It carries no fields of its own;
 * subclasses are Serializable so they can travel in a Bundle or be cached.
 */
open class BaseBean : Serializable
