/*
 * Serves one PEM-encoded certificate, embedded as a compile-time string constant, through the
 * StreamProvider interface. No file or asset is read, so the stream's content depends only on the
 * embedded text. A call to openStream keeps no state, and calls do not affect each other.
 */
package com.misavel.prevention

import java.io.ByteArrayInputStream
import java.io.InputStream

/**
 * Provides the root certificate.
 */
internal class RootCertificateProvider : StreamProvider {

    /**
     * Provides the root certificate.
     *
     * @return input stream with the certificate in PEM form.
     */
    override fun openStream(): InputStream {
        // encodeToByteArray produces UTF-8, and since PEM text is ASCII each character becomes one
        // byte. A new ByteArrayInputStream is built on each call, so every caller reads from the
        // start, and closing one stream does not affect later calls.
        return ByteArrayInputStream(certificateContent.encodeToByteArray())
    }

    /**
     * The constant is a raw triple-quoted string, so its line breaks are kept as written and
     * nothing in it is escaped. It ends with a line break and an empty line after the END marker,
     * and those bytes are part of the stream too. An edit must keep the BEGIN and END markers and
     * the base64 body intact.
     */
    companion object {

        /**
         * Root certificate content.
         */
        private const val certificateContent = """-----BEGIN CERTIFICATE-----
MIIGAzCCA+ugAwIBAgIQPOo+zrx86IBH3mmsrS1p/zANBgkqhkiG9w0BAQsFADCB
kzETMBEGCgmSJomT8ixkARkWA2NvbTEZMBcGCgmSJomT8ixkARkWCWthc3BlcnNr
eTEcMBoGCgmSJomT8ixkARkWDGF1dGhlbnRpY2l0eTFDMEEGA1UEAxM6S2FzcGVy
c2t5IExhYiBQdWJsaWMgU2VydmljZXMgUm9vdCBDZXJ0aWZpY2F0aW9uIEF1dGhv
cml0eTAeFw0xMTA0MDMxNDU5NTRaFw0zMTA0MDMxNTA5NTFaMIGTMRMwEQYKCZIm
iZPyLGQBGRYDY29tMRkwFwYKCZImiZPyLGQBGRYJa2FzcGVyc2t5MRwwGgYKCZIm
iZPyLGQBGRYMYXV0aGVudGljaXR5MUMwQQYDVQQDEzpLYXNwZXJza3kgTGFiIFB1
YmxpYyBTZXJ2aWNlcyBSb290IENlcnRpZmljYXRpb24gQXV0aG9yaXR5MIICIjAN
BgkqhkiG9w0BAQEFAAOCAg8AMIICCgKCAgEAn6T/lkkmXKEnzv5vk24USvkYGGcY
XOXacuTRVxCuHs8X8LVbawSNpiU8RYXhY8CV7GScNjqVHOEre7ssoR49wj5kccQT
ySZUyu3UyckBNVCyHXEYg2nxiIW8zE2Q4TjsSbqgpU39Wb5z0oPLHzZttvhAs1p2
h5FAK5SmUNshQO8Yt1QRmjtuqQmz0eb1Kkvksz+SDa6C1zWWB08bsN2RNZVcKL+t
mWC76sU+fJcO/1Dpgy2irdvWwTzQtoWTbhoubDh+1jLQWDTnE9uWhWUrAdaZS2xI
35VeV5r3Gz89yhfvpobMPoVIASGbn9iSY+hYdySdzBI4ubnn3vHmRoied4WiZNA4
iksumSbeIOGzAvHMNL8DfGqQc+KRSdpfO2P6TGx5yMImOScuum+VYFUECFsaVpc/
Bd5r9bHGR0KNRWomJ9IrqOY0zmH+gKImtLKCNimiGpcfz+E8mvhvw8/4XRN3AO1Z
B2Ix8bOzi1LEML1rPes2/xXuw8dPhs9MH3eGGcnJaoQHghS9XrU0T38pkOTVMtxX
8WDSM7bMC0lEM/qFPZ1hp/WbxH7qJHagwhQdLdWhbwZPTRjaX7qVq+cM2Kof7WxH
P1OIUwByDFLCdzo4/OuMqVJGU+kBqop4pf43tqm8FzdkBie8XV0RnAjBpvuzt6go
A4RWkbg3scOI2x8CAwEAAaNRME8wCwYDVR0PBAQDAgGGMA8GA1UdEwEB/wQFMAMB
Af8wHQYDVR0OBBYEFLnwLZNEFn3d0D/ar0zJFPVhYdfqMBAGCSsGAQQBgjcVAQQD
AgEAMA0GCSqGSIb3DQEBCwUAA4ICAQBBhPxA/Ivi4Kh/UJOOUBoTdZj/2SzQkvHD
pMxzgivEnGqslqAj97CjkrXz5tnlEaFayiXPF8B2mGNGp4KuVV0Wkc39gurrTNxr
B1jJ1m/JhuGX8hp00NQS2RK0CDJCmDv7RQz6jcZFRnr4NCfVnn9FwGtaZ0OvzXug
k322NHWMFiad1G8AJIb5dGmJ9FBy2f6ae6K11Zw6maWO4hegPCVsEFqqPV6nk5r3
iGvNYqzmEwAnLNH8otoC2/kC6YgKtMey//WkfPHD0g73wdcZ1IK3Adui+9Y4xeYQ
ljGxpYPyZ7+Alhtm8zPVwMRa8RtBSllgdKZcyjtTJbwWYNFUiX48wAHNgjP15b03
o97cHN8fnGtgu89mkQ9WQ81Uq0Vq7Bf123gBi+ZOkPtE/2MXz6uqpHFx2666v+f+
OdxceFtazqf7G9dVwz3dSeOEuQmmarQlKR/5J3/otYv9hxxxM0MoA5RsrF0gnU02
r/bpwPEbjZKly0ueUN5I4tTLZHxE4kuRvXhvNV9JW/bHAmhLoVJaPXfkLxUtB9EO
QwVTmP2sErQE7txNrBlBpLv+2mui/biKgqGnHEe17zg28+xW69ALSHCMBqaFEwDd
+R24Px9acUNFIP0Yjn/8pzYSrWL6E6xdML4jQpQOxaU1QifpNMqEymxgRVLYCpfr
l6eJq75k5Q==
-----END CERTIFICATE-----

"""
    }
}
