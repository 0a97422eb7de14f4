/*
 * Inflates every layout that data binding knows of, and checks that each one yields a binding
 * whose public View fields are all set. The layout ids come from the INTERNAL_LAYOUT_ID_LOOKUP
 * table of DataBinderMapperImpl, read by reflection. Each layout is inflated under MainTheme, and
 * the test then walks the fields declared by the binding's superclass.
 */
package com.evvitia.notch

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.util.SparseIntArray
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Modifier

class BindingLayoutsTest : AppTestBase() {
    @Test
    fun everyBindingLayoutInflatesIntoItsBindingWithEveryView() {
        // The null receiver reads a static field, and isAccessible is set so the read works
        // whatever the field's visibility.
        val lookup = DataBinderMapperImpl::class.java.getDeclaredField("INTERNAL_LAYOUT_ID_LOOKUP")
                .apply { isAccessible = true }.get(null) as SparseIntArray
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.MainTheme)
        val inflater = LayoutInflater.from(context)
        // Guards against a short or empty table, which would let the loop pass while checking
        // little or nothing.
        assertTrue(lookup.size() >= 84)
        for (i in 0 until lookup.size()) {
            val layout = context.resources.getResourceEntryName(lookup.keyAt(i))
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, lookup.keyAt(i), null, false)
            assertNotNull(layout, binding)
            // a view the layout lacks, or one found under the wrong index, leaves its field null
            binding.javaClass.superclass.declaredFields
                    .filter { Modifier.isPublic(it.modifiers) && View::class.java.isAssignableFrom(it.type) }
                    .forEach { assertNotNull("$layout.${it.name}", it.get(binding)) }
        }
    }
}
