package di

import app.data.ItemTag
import h.a.a.b0

/**
 * Token for the ItemTag AppViewModelFactory receives as dataManager, fourth argument.
 */
class DataManagerToken : b0<ItemTag>()
