/*
 * Open base classes for the app's activities and fragments, adding nothing.
 */
package com.pridevia.niniban.mvp.base

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

open class BaseActivity : AppCompatActivity()

open class BaseFragment : Fragment()
