/*
 * Builds a composed modifier whose equality depends only on a string key and an argument array, so
 * the inspector info and factory lambda never affect equals or hashCode.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package valvovia

import androidx.compose.runtime.Composable
import androidx.compose.ui.ComposedModifier
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.InspectorInfo
import java.util.Arrays

class ArgsKey2(
    val key: String,
    val args: Array<Any?>,
    inspectorInfo: InspectorInfo.() -> Unit,
    factory: @Composable Modifier.() -> Modifier
): ComposedModifier(inspectorInfo, factory){
    override fun equals(other: Any?): Boolean {
        if(other is ArgsKey2){
            // Arrays.equals compares elements one level deep, so nested arrays inside args match
            // only when they are the same instance.
            if(this.key == other.key && Arrays.equals(this.args, other.args)){
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        val keyHash = this.key.hashCode()
        val argsHash = Arrays.hashCode(this.args)
        // Multiplies the key hash by 31 and adds the args hash, so hashes 2 and 5 give 67.
        return keyHash*0x1F+argsHash
    }
}
