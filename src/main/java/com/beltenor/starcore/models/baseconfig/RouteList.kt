package com.beltenor.starcore.models.baseconfig

/**
 * Holder for the route_list object of the base config. Nothing reads its content, so any keys the
 * server sends are skipped by Gson.
 */
class RouteList
