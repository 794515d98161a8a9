/*
 * Maps each supported cipher to the settings a CryptoCommand needs, then runs that command.
 * executeCommand asks the concrete object for CommandParams, which it builds from
 * AlgorithmParameters by requesting a key for its key algorithm name and a spec for its fixed
 * size. It then passes those params to the command, which performs the encryption or decryption
 * and returns the resulting string.
 */
package gpm.tnt_premier.domain.entity.crypt.algorithm

import gpm.tnt_premier.domain.entity.crypt.command.CommandParams
import gpm.tnt_premier.domain.entity.crypt.command.CryptoCommand

sealed class CryptoAlgorithm {
    object Blowfish : CryptoAlgorithm() {
        override fun getCommandParameters(algorithmParameters: AlgorithmParameters): CommandParams {
            return CommandParams(
                key = algorithmParameters.getKey(KEY_ALGORITHM),
                value = algorithmParameters.value,
                transformAlgorithm = TRANSFORM_ALGORITHM,
                spec = algorithmParameters.getSpec(ALGORITHM_SIZE)
            )
        }

        private const val KEY_ALGORITHM = "Blowfish"
        private const val TRANSFORM_ALGORITHM = "Blowfish/CBC/PKCS5Padding"
        /**
         * Eight bytes is Blowfish's block size; this value goes to the spec factory.
         */
        private const val ALGORITHM_SIZE = 8
    }

    object Aes : CryptoAlgorithm() {
        override fun getCommandParameters(algorithmParameters: AlgorithmParameters) = CommandParams(
            key = algorithmParameters.getKey(KEY_ALGORITHM),
            value = algorithmParameters.value,
            transformAlgorithm = TRANSFORM_ALGORITHM,
            spec = algorithmParameters.getSpec(ALGORITHM_SIZE)
        )

        private const val KEY_ALGORITHM = "Aes"
        private const val TRANSFORM_ALGORITHM = "AES/CBC/PKCS5PADDING"
        /**
         * Sixteen bytes is the AES block size.
         */
        private const val ALGORITHM_SIZE = 16
    }

    fun executeCommand(
        algorithmParameters: AlgorithmParameters,
        command: CryptoCommand,
    ): String = command.execute(getCommandParameters(algorithmParameters))

    abstract fun getCommandParameters(algorithmParameters: AlgorithmParameters): CommandParams
}
